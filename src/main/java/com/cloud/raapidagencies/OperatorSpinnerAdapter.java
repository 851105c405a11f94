/*
 * Spinner adapter that shows each entry as a row with a text label and an icon loaded from a URL.
 * The closed spinner and its drop-down list both build rows through inflateRow, which reads the
 * label and the icon URL at the same position. The labels and iconUrls lists are therefore
 * parallel, and iconUrls must hold at least as many items as labels.
 */
package com.cloud.raapidagencies;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class OperatorSpinnerAdapter extends ArrayAdapter {
    public final Context context;
    public ArrayList labels = new ArrayList();
    public final ArrayList iconUrls;
    public final int textSize;
    public final LayoutInflater inflater;

    public OperatorSpinnerAdapter(Context context, ArrayList labels, ArrayList iconUrls, String textColor, int textSize, int textStyle) {
        super(context, R.layout.dropdownimagerow, labels);
        this.context = context;
        this.labels = labels;
        this.iconUrls = iconUrls;
        this.textColor = textColor;
        this.textSize = textSize;
        this.textStyle = textStyle;

        inflater = LayoutInflater.from(context);
    }

    public final String textColor;

    public final int textStyle;

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        return inflateRow(parent, position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return inflateRow(parent, position);
    }

    public final View inflateRow(ViewGroup parent, int position) {
        // A fresh row is inflated on every call; the convertView passed to getView and
        // getDropDownView is never reused.
        View view = inflater.inflate(R.layout.dropdownimagerow, parent, false);
        TextView title = view.findViewById(R.id.operatorname);
        title.setText((CharSequence) labels.get(position));

        // The three styling calls share one try block, so a colour string that parseColor rejects
        // also skips the size and style; the row is still returned with default styling.
        try {
            title.setTextColor(Color.parseColor(textColor));
            title.setTextSize(textSize);
            title.setTypeface(title.getTypeface(), textStyle);
        } catch (Exception e) {
        }

        ImageView icon = view.findViewById(R.id.operatoricon);

        // Glide loads the image asynchronously into the icon after the row has been returned.
        Glide
                .with(context)
                .load((String) iconUrls.get(position))
                .into(icon);

        return view;
    }
}
