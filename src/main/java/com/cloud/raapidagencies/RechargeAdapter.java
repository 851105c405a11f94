/*
 * Binds the recharge report list to row views in a RecyclerView. onCreateViewHolder inflates one
 * row layout and styles its label and value TextViews once per holder, using the activity's
 * appSettings and styler. onBindViewHolder then fills each value view from the item at the
 * holder's position in filteredItems, colours the row by status and balance type, and loads the
 * operator or bank logo with Glide. It also wires the row's buttons to click listeners that call
 * back into this adapter. The row count and all bound data come from filteredItems, which starts
 * as the same list object as items.
 */
package com.cloud.raapidagencies;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adapter that displays the rows of the recharge report.
 */
public final class RechargeAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

    /**
     * Used for layout inflation and for Glide image loads.
     */
    public final Context context;
    public final List<RechargeReportItem> items;
    /**
     * Not final, so it can be pointed at another list. The constructor sets it to the very list
     * passed as items, so until it is reassigned both fields share one list and a change through
     * either shows in both.
     */
    public List<RechargeReportItem> filteredItems;
    /**
     * Starts at -1, meaning no row is selected.
     */
    public int selectedPosition = -1;
    /**
     * Supplies appSettings for colours and text styles, styler for text formatting, and the
     * resources that hold the image domain.
     */
    public final RechargeReportActivity activity;

    /**
     * Both the activity and the context arguments are RechargeReportActivity instances; the list
     * passed becomes both items and filteredItems.
     */
    public RechargeAdapter(RechargeReportActivity activity, RechargeReportActivity context, ArrayList<RechargeReportItem> items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        filteredItems = items;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; parent is still
        // passed so the layout's parameters are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.rechargereportlayout, parent, false);
        RechargeReportRowHolder holder = new RechargeReportRowHolder(view);
        holder.mainLayout = view.findViewById(R.id.relativeLayout_RechargeReportLayout_Main);
        RelativeLayout headerLayout = (RelativeLayout) androidx.fragment.app.w0_2.e(activity.appSettings, holder.mainLayout, view, R.id.relativeLayout_RechargeReportLayout_Header);
        holder.contentLayout = (RelativeLayout) androidx.fragment.app.w0_2.e(activity.appSettings, headerLayout, view, R.id.relativeLayout_RechargeReportLayout_Content);
        // Color.parseColor throws IllegalArgumentException if the configured colour string is
        // malformed, which would make row creation fail.
        holder.contentLayout.setBackgroundColor(Color.parseColor(activity.appSettings.getReportBackgroundColor()));
        RelativeLayout footerLayout = view.findViewById(R.id.relativeLayout_RechargeReportLayout_Footer);
        holder.operatorImage = (ImageView) androidx.fragment.app.w0_2.e(activity.appSettings, footerLayout, view, R.id.imageView_RechargeReportLayout_Operator);
        // Header label views are styled here but not kept in the holder, because their text does
        // not change per item; only the value views below are stored for binding.
        TextView dateView = view.findViewById(R.id.textView_RechargeReportLayout_Date);
        activity.styler.applyTextStyle(dateView, "", activity.appSettings.getHeaderTextColor(), activity.appSettings.getHeaderTextSize(), activity.appSettings.getHeaderTextStyle());
        TextView balanceTypeView = view.findViewById(R.id.textView_RechargeReportLayout_BalanceType);
        activity.styler.applyTextStyle(balanceTypeView, "", activity.appSettings.getHeaderTextColor(), activity.appSettings.getHeaderTextSize(), activity.appSettings.getHeaderTextStyle());
        TextView mobileView = view.findViewById(R.id.textView_RechargeReportLayout_MobileNumber);
        activity.styler.applyTextStyle(mobileView, "", activity.appSettings.getHeaderTextColor(), activity.appSettings.getHeaderTextSize(), activity.appSettings.getHeaderTextStyle());
        TextView transactionIdView = view.findViewById(R.id.textView_RechargeReportLayout_TransactionID);
        activity.styler.applyTextStyle(transactionIdView, "", activity.appSettings.getHeaderTextColor(), activity.appSettings.getHeaderTextSize(), activity.appSettings.getHeaderTextStyle());
        TextView statusView = view.findViewById(R.id.textView_RechargeReportLayout_Status);
        activity.styler.applyTextStyle(statusView, "", activity.appSettings.getHeaderTextColor(), activity.appSettings.getHeaderTextSize(), activity.appSettings.getHeaderTextStyle());
        TextView amountView = view.findViewById(R.id.textView_RechargeReportLayout_Amount);
        activity.styler.applyTextStyle(amountView, "", activity.appSettings.getHeaderTextColor(), activity.appSettings.getHeaderTextSize(), activity.appSettings.getHeaderTextStyle());
        TextView userBalanceView = view.findViewById(R.id.textView_RechargeReportLayout_UserBalance);
        activity.styler.applyTextStyle(userBalanceView, "", activity.appSettings.getHeaderTextColor(), activity.appSettings.getHeaderTextSize(), activity.appSettings.getHeaderTextStyle());
        holder.recordIdView = view.findViewById(R.id.textView_RechargeReportLayout_RecordID);
        // Value views use the body colour, size and style, which are separate from the header
        // settings applied to the labels above.
        activity.styler.applyTextStyle(holder.recordIdView, "", activity.appSettings.getBodyTextColor(), activity.appSettings.getBodyTextSize(), activity.appSettings.getBodyTextStyle());
        holder.positionView = view.findViewById(R.id.textView_RechargeReportLayout_Position);
        activity.styler.applyTextStyle(holder.positionView, "", activity.appSettings.getBodyTextColor(), activity.appSettings.getBodyTextSize(), activity.appSettings.getBodyTextStyle());
        holder.dateView = view.findViewById(R.id.textView_RechargeReportLayout_DateV);
        activity.styler.applyTextStyle(holder.dateView, "", activity.appSettings.getBodyTextColor(), activity.appSettings.getBodyTextSize(), activity.appSettings.getBodyTextStyle());
        holder.sTimeView = view.findViewById(R.id.textView_RechargeReportLayout_STimeV);
        activity.styler.applyTextStyle(holder.sTimeView, "", activity.appSettings.getBodyTextColor(), activity.appSettings.getBodyTextSize(), activity.appSettings.getBodyTextStyle());
        holder.rTimeView = view.findViewById(R.id.textView_RechargeReportLayout_RTimeV);
        activity.styler.applyTextStyle(holder.rTimeView, "", activity.appSettings.getBodyTextColor(), activity.appSettings.getBodyTextSize(), activity.appSettings.getBodyTextStyle());
        holder.balanceTypeView = view.findViewById(R.id.textView_RechargeReportLayout_BalanceTypeV);
        activity.styler.applyTextStyle(holder.balanceTypeView, "", activity.appSettings.getBodyTextColor(), activity.appSettings.getBodyTextSize(), activity.appSettings.getBodyTextStyle());
        holder.mobileView = view.findViewById(R.id.textView_RechargeReportLayout_MobileNumberV);
        activity.styler.applyTextStyle(holder.mobileView, "", activity.appSettings.getBodyTextColor(), activity.appSettings.getBodyTextSize(), activity.appSettings.getBodyTextStyle());
        holder.transactionIdView = view.findViewById(R.id.textView_RechargeReportLayout_TransactionIDV);
        activity.styler.applyTextStyle(holder.transactionIdView, "", activity.appSettings.getBodyTextColor(), activity.appSettings.getBodyTextSize(), activity.appSettings.getBodyTextStyle());
        holder.statusView = view.findViewById(R.id.textView_RechargeReportLayout_StatusV);
        activity.styler.applyTextStyle(holder.statusView, "", activity.appSettings.getBodyTextColor(), activity.appSettings.getBodyTextSize(), activity.appSettings.getBodyTextStyle());
        holder.amountView = view.findViewById(R.id.textView_RechargeReportLayout_AmountV);
        activity.styler.applyTextStyle(holder.amountView, "", activity.appSettings.getBodyTextColor(), activity.appSettings.getBodyTextSize(), activity.appSettings.getBodyTextStyle());
        holder.userBalanceView = view.findViewById(R.id.textView_RechargeReportLayout_UserBalanceV);
        activity.styler.applyTextStyle(holder.userBalanceView, "", activity.appSettings.getBodyTextColor(), activity.appSettings.getBodyTextSize(), activity.appSettings.getBodyTextStyle());
        holder.field3View = view.findViewById(R.id.textView_RechargeReportLayout_Field3V);
        activity.styler.applyTextStyle(holder.field3View, "", activity.appSettings.getBodyTextColor(), activity.appSettings.getBodyTextSize(), activity.appSettings.getBodyTextStyle());
        // The buttons are only looked up here; their listeners are set on every bind so they refer
        // to the current position.
        holder.complaintButton = view.findViewById(R.id.materialButton_RechargeReportLayout_Complaint);
        holder.detailsButton = view.findViewById(R.id.materialButton_RechargeReportLayout_Details);
        holder.shareButton = view.findViewById(R.id.materialButton_RechargeReportLayout_Share);
        return holder;
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
        RechargeReportRowHolder holder = (RechargeReportRowHolder) viewHolder;
        // Data is read at the holder's own binding position, while the POS label below uses the
        // position argument.
        int pos = holder.getBindingAdapterPosition();
        // -1 means the holder is not bound to an adapter position
        if (pos == -1) return;
        // Every value view is set on each bind, because a recycled holder still shows the previous
        // item's text until overwritten.
        holder.recordIdView.setText("ID: " + ((RechargeReportItem) filteredItems.get(pos)).getID());
        // Shows a one-based position, so the row at position 0 shows 1.
        holder.positionView.setText(androidx.fragment.app.w0_2.h("POS: ", position + 1));
        activity.filterQuery = String.valueOf(((RechargeReportItem) filteredItems.get(pos)).getID());
        holder.dateView.setText(((RechargeReportItem) filteredItems.get(pos)).getSDate());
        holder.sTimeView.setText(((RechargeReportItem) filteredItems.get(pos)).getSTime());
        holder.rTimeView.setText(((RechargeReportItem) filteredItems.get(pos)).getRTime());
        holder.mobileView.setText(((RechargeReportItem) filteredItems.get(pos)).getMobileNumber());
        holder.transactionIdView.setText(((RechargeReportItem) filteredItems.get(pos)).getOperatorTransactionID());
        // Upper-casing with Locale.ROOT makes the match case-insensitive and independent of the
        // device language, so "Success" takes the SUCCESS branch. Any other value, including an
        // empty status, falls to the pending colours. A null status would throw here.
        switch (((RechargeReportItem) filteredItems.get(pos)).getStatus().toUpperCase(Locale.ROOT)) {
            case "FAILURE":
                holder.statusView.setTextColor(Color.parseColor(activity.appSettings.getFailureTextColor()));
                holder.statusView.setBackgroundColor(Color.parseColor(activity.appSettings.getFailureBackgroundColor()));
                // The whole row takes the status background colour, not just the status label.
                holder.mainLayout.setBackgroundColor(Color.parseColor(activity.appSettings.getFailureBackgroundColor()));
                break;
            case "SUCCESS":
                holder.statusView.setTextColor(Color.parseColor(activity.appSettings.getSuccessTextColor()));
                holder.statusView.setBackgroundColor(Color.parseColor(activity.appSettings.getSuccessBackgroundColor()));
                holder.mainLayout.setBackgroundColor(Color.parseColor(activity.appSettings.getSuccessBackgroundColor()));
                break;
            case "REFUND":
                holder.statusView.setTextColor(Color.parseColor(activity.appSettings.getRefundTextColor()));
                holder.statusView.setBackgroundColor(Color.parseColor(activity.appSettings.getRefundBackgroundColor()));
                holder.mainLayout.setBackgroundColor(Color.parseColor(activity.appSettings.getRefundBackgroundColor()));
                break;
            case "SUSPENSE":
                holder.statusView.setTextColor(Color.parseColor(activity.appSettings.getSuspenseTextColor()));
                holder.statusView.setBackgroundColor(Color.parseColor(activity.appSettings.getSuspenseBackgroundColor()));
                holder.mainLayout.setBackgroundColor(Color.parseColor(activity.appSettings.getSuspenseBackgroundColor()));
                break;
            // Catches every status not matched above, so each bound row always gets its colours
            // set.
            default:
                holder.statusView.setTextColor(Color.parseColor(activity.appSettings.getPendingTextColor()));
                holder.statusView.setBackgroundColor(Color.parseColor(activity.appSettings.getPendingBackgroundColor()));
                holder.mainLayout.setBackgroundColor(Color.parseColor(activity.appSettings.getPendingBackgroundColor()));
        }
        // The spaces on both sides pad the coloured background around the status word.
        holder.statusView.setText(" " + ((RechargeReportItem) filteredItems.get(pos)).getStatus() + " ");
        holder.amountView.setText(String.valueOf(((RechargeReportItem) filteredItems.get(pos)).getAmount()));
        holder.userBalanceView.setText(String.valueOf(((RechargeReportItem) filteredItems.get(pos)).getUserBalance()));
        // isDMR chooses between the DMR and MAIN labels, each with its own background and text
        // colour.
        if (((RechargeReportItem) filteredItems.get(pos)).isDMR()) {
            holder.balanceTypeView.setBackgroundColor(Color.parseColor(activity.appSettings.getDMRBalanceBackgroundColor()));
            holder.balanceTypeView.setTextColor(Color.parseColor(activity.appSettings.getDMRBalanceTextColor()));
            holder.balanceTypeView.setText(" DMR ");
        } else {
            holder.balanceTypeView.setBackgroundColor(Color.parseColor(activity.appSettings.getNormalBalanceBackgroundColor()));
            holder.balanceTypeView.setTextColor(Color.parseColor(activity.appSettings.getNormalBalanceTextColor()));
            holder.balanceTypeView.setText(" MAIN ");
        }
        // String.valueOf turns a null operator name into "null", so the comparison cannot throw;
        // only an exact upper-case MONEYTRANSFER takes the bank-logo branch.
        if (String.valueOf(((RechargeReportItem) filteredItems.get(pos)).getOperatorName()).equals("MONEYTRANSFER")) {
            // The URL is the domain_name string resource followed by Content/banklogos/, the
            // item's Field3 value and .png; with Field3 "ABC" it ends in
            // Content/banklogos/ABC.png.
            String bankLogoURL = activity.getResources().getString(R.string.domain_name) + "Content/banklogos/" + ((RechargeReportItem) filteredItems.get(pos)).getField3() + ".png";
            Glide.with(context).load(bankLogoURL).into(holder.operatorImage);
            // Joins Field3 and Field1 with " - ", for example "ABC - 1234".
            holder.field3View.setText(((RechargeReportItem) filteredItems.get(pos)).getField3() + " - " + ((RechargeReportItem) filteredItems.get(pos)).getField1());
        } else {
            // Cleared so a recycled row does not keep the text of an earlier money-transfer item.
            holder.field3View.setText("");
            Glide.with(context).load(((RechargeReportItem) filteredItems.get(pos)).getOperatorImageURL()).into(holder.operatorImage);
        }
        // Complaint and details use the same listener class, told apart by the last argument (0 or
        // 1), and both capture the data position pos.
        holder.complaintButton.setOnClickListener(new RechargeItemClickListener(this, pos, 0));
        // The share listener receives the holder itself rather than a position.
        holder.shareButton.setOnClickListener(new ActionClickListener2(this, holder, 21));
        holder.detailsButton.setOnClickListener(new RechargeItemClickListener(this, pos, 1));
    }

    @Override
    public final int getItemCount() {
        // Counts filteredItems, so the list shows only what that list holds, not necessarily
        // everything in items.
        return filteredItems.size();
    }
}
