/*
 * Renders a two-column details list in which each row pairs a header string with the value at the
 * same index in a second list, styling both columns with colors, sizes and styles fixed at
 * construction. The header list is what the base ArrayAdapter counts. getView and getDropDownView
 * both delegate to getRowView, which inflates the row layout, then fills and styles its two text
 * views.
 */
package com.cloud.raapidagencies;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import styling.ViewStyler;

public final class DetailsListAdapter extends ArrayAdapter {
    public final ArrayList values;
    public final LayoutInflater inflater;
    public final String headerTextColor;
    public final int headerTextSize;
    public final int headerTextStyle;
    public final String bodyTextColor;
    public final int bodyTextSize;
    public final int bodyTextStyle;
    public ArrayList headers = new ArrayList();

    /**
     * The header list sets the row count through the base adapter, so values must hold at least as
     * many entries as headers, or getRowView throws IndexOutOfBoundsException for the later rows.
     */
    public DetailsListAdapter(Context context, ArrayList headers, ArrayList values,String headerTextColor,int headerTextSize,int headerTextStyle,String bodyTextColor,int bodyTextSize,int bodyTextStyle) {
        super(context, R.layout.listviewrow, headers);
        this.headers=headers;
        this.values=values;
        this.headerTextColor=headerTextColor;
        this.headerTextSize=headerTextSize;
        this.headerTextStyle=headerTextStyle;
        this.bodyTextColor=bodyTextColor;
        this.bodyTextSize=bodyTextSize;
        this.bodyTextStyle=bodyTextStyle;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        return this.getRowView(parent, position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return this.getRowView(parent, position);
    }

    public final View getRowView(ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.listviewrow, parent, false);
        TextView textViewColumnHeader = view.findViewById(R.id.textView_ColumnHeader);
        // Entries are cast to CharSequence, so both lists must hold strings or other
        // CharSequences; a boxed number here would throw ClassCastException when the row is drawn.
        textViewColumnHeader.setText((CharSequence) this.headers.get(position));
        ViewStyler.styleTextView(textViewColumnHeader,"",headerTextColor,headerTextSize,headerTextStyle);
        TextView textViewColumnValue = view.findViewById(R.id.textView_ColumnValue);
        textViewColumnValue.setText((CharSequence) values.get(position));
        ViewStyler.styleTextView(textViewColumnValue,"",bodyTextColor,bodyTextSize,bodyTextStyle);
        return view;
    }
}
