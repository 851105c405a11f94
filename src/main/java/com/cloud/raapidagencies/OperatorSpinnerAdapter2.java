/*
 * Spinner adapter that builds both the closed spinner and each dropdown row from a newly inflated
 * dropdownrow layout. It sets the item text and then applies the configured color, size and style.
 * Recycled views are ignored, so every call inflates a new row.
 */
package com.cloud.raapidagencies;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class OperatorSpinnerAdapter2 extends ArrayAdapter {
    /**
     * The same list handed to ArrayAdapter; each element is cast to CharSequence when shown, so
     * elements must be strings or other CharSequences.
     */
    public final ArrayList items;
    /**
     * Passed to setTextSize, which reads the value as scaled pixels (sp).
     */
    public final int textSize;
    /**
     * A Typeface style constant such as Typeface.BOLD, applied on top of the row's current
     * typeface.
     */
    public final int textStyle;
    /**
     * Parsed with Color.parseColor for every row, for example "#FF0000".
     */
    public final String textColor;
    public final LayoutInflater inflater;

    public OperatorSpinnerAdapter2(Context ctx, int txtViewResourceId, ArrayList objects, String textColor, int textSize, int textStyle) {
        super(ctx, txtViewResourceId, objects);
        new ArrayList();
        items = objects;
        this.textColor = textColor;
        this.textSize = textSize;
        this.textStyle = textStyle;
        inflater = LayoutInflater.from(ctx);
    }

    @Override
    public final View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(prnt, position);
    }

    @Override
    public final View getView(int pos, View cnvtView, ViewGroup prnt) {
        return getCustomView(prnt, pos);
    }

    public final View getCustomView(ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.dropdownrow, parent, false);
        TextView main_text = (TextView) view.findViewById(R.id.operatorname);
        main_text.setText((CharSequence) items.get(position));
        String color = this.textColor;
        int size = this.textSize;
        int style = this.textStyle;
        // Color, size and style are set in one try block, so an unparseable color also skips the
        // size and style, leaving the layout's defaults.
        try {
            main_text.setTextColor(Color.parseColor(color));
            main_text.setTextSize(size);
            main_text.setTypeface(main_text.getTypeface(), style);
        } catch (Exception ignored) {
        }
        return view;
    }
}
