/*
 * Fills a RecyclerView with report rows, one row per RechargeReportItem in the list given to the
 * constructor. The viewType fixed at construction picks one of four host activities: broadband
 * (0), electricity (1), money transfer (2) or postpaid (any other value). Every method casts the
 * stored activity to that type to read its colour and text settings and its text styler.
 * onCreateViewHolder inflates the shared row layout and styles its text views once per holder.
 * onBindViewHolder then writes the item's fields, colours the row by status and balance type,
 * loads a logo with Glide and attaches click listeners that carry the row index.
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
import com.google.android.material.button.MaterialButton;

import java.util.List;

/**
 * Raw RecyclerView.Adapter. Each of the four creation branches returns a RechargeReportRowHolder,
 * and binding casts the holder straight back to that class, so any other holder type reaching
 * onBindViewHolder would throw ClassCastException. All state except selectedPosition is final and
 * set once in the constructor.
 */
public final class RechargeListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

    /**
     * Selects the branch in getItemCount, onCreateViewHolder and onBindViewHolder: 0 casts the
     * activity to BroadbandRechargeActivity, 1 to ElectricityRechargeActivity, 2 to
     * MoneyTransferActivity, and any other value to PostpaidRechargeActivity. The activity passed
     * in must match, or the first cast throws ClassCastException when the first holder is created.
     */
    public final int viewType;

    /**
     * Host screen. It is cast to the viewType's activity class to reach its settings object, its
     * text styler and, during binding, getResources() for the domain_name string.
     */
    public final androidx.appcompat.app.AppCompatActivity activity;
    /**
     * Used to inflate row layouts and as the Glide request owner. The constructor takes it as an
     * AppCompatActivity, so Glide requests follow that activity's lifecycle.
     */
    public final Context context;
    /**
     * Report rows, indexed by adapter position in every bind branch. The reference is stored as
     * given, so changes the caller makes to this list show up in the next count and bind, but only
     * once the RecyclerView is notified.
     */
    public final List<RechargeReportItem> items;
    public int selectedPosition;

    /**
     * The context parameter is typed AppCompatActivity even though the field is a plain Context.
     * The raw List is assigned to a List<RechargeReportItem> field without a check, so a
     * non-RechargeReportItem element only fails later, at the cast inside onBindViewHolder.
     */
    public RechargeListAdapter(androidx.appcompat.app.AppCompatActivity activity, androidx.appcompat.app.AppCompatActivity context, List items, int viewType) {
        // selectedPosition is initialised to -1 before the final fields are assigned.
        this.selectedPosition = -1;
        this.viewType = viewType;
        this.activity = activity;
        this.context = context;
        this.items = items;
    }

    /**
     * Every branch returns items.size(), so the row count equals the list length whatever viewType
     * is. An empty list gives zero rows and no create or bind calls, and a null list throws
     * NullPointerException on the first layout pass.
     */
    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * The viewTypeParam supplied by RecyclerView is not consulted; the branch comes from the
     * viewType field, so every holder this adapter creates has the same structure. Each branch
     * inflates R.layout.rechargereportlayout and fills the same holder fields, differing only in
     * which activity class it casts to and in that activity's settings and styler field names.
     */
    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewTypeParam) {
        switch (viewType) {
            case 0:
                // Passing parent supplies the row's layout params, while attachToRoot false leaves
                // attaching to RecyclerView itself, which adds the view when the holder is
                // displayed. Attaching it here as well would fail because the view would already
                // have a parent.
                View view0 = LayoutInflater.from(context).inflate(R.layout.rechargereportlayout, parent, false);
                RechargeReportRowHolder holder = new RechargeReportRowHolder(view0);
                // Kept in the holder because onBindViewHolder repaints this layout's background
                // with the status colour of each item it shows.
                holder.mainLayout = (RelativeLayout) view0.findViewById(R.id.relativeLayout_RechargeReportLayout_Main);
                // shared helper: takes the report settings and the previous layout, returns the view with the given id
                RelativeLayout headerLayout = (RelativeLayout) androidx.fragment.app.w0_2.e(((BroadbandRechargeActivity) this.activity).settings, holder.mainLayout, view0, R.id.relativeLayout_RechargeReportLayout_Header);
                // The header layout found in the previous call is passed into this one, so the
                // header lookup must stay ahead of the content lookup.
                holder.contentLayout = (RelativeLayout) androidx.fragment.app.w0_2.e(((BroadbandRechargeActivity) this.activity).settings, headerLayout, view0, R.id.relativeLayout_RechargeReportLayout_Content);
                // The content area gets one fixed report colour per holder; only mainLayout and
                // the status and balance views are recoloured per item. Color.parseColor throws
                // IllegalArgumentException if the settings string is not a colour it can parse,
                // which would fail holder creation.
                holder.contentLayout.setBackgroundColor(Color.parseColor(((BroadbandRechargeActivity) this.activity).settings.getReportBackgroundColor()));
                // The footer is found directly and only serves as the input for locating the
                // operator image in the next step.
                RelativeLayout footerLayout0 = (RelativeLayout) view0.findViewById(R.id.relativeLayout_RechargeReportLayout_Footer);
                // The operator image is the Glide target during binding; it shows either a bank
                // logo or the item's operator image.
                holder.operatorImage = (ImageView) androidx.fragment.app.w0_2.e(((BroadbandRechargeActivity) this.activity).settings, footerLayout0, view0, R.id.imageView_RechargeReportLayout_Operator);
                // Header captions such as this one are local variables and are not stored in the
                // holder. They are styled once here with the header colour, size and style, and
                // binding never touches them again.
                TextView textViewDate = (TextView) view0.findViewById(R.id.textView_RechargeReportLayout_Date);
                ((BroadbandRechargeActivity) this.activity).styler.applyTextStyle(textViewDate, "", ((BroadbandRechargeActivity) this.activity).settings.getHeaderTextColor(), ((BroadbandRechargeActivity) this.activity).settings.getHeaderTextSize(), ((BroadbandRechargeActivity) this.activity).settings.getHeaderTextStyle());
                TextView textViewBalanceType = (TextView) view0.findViewById(R.id.textView_RechargeReportLayout_BalanceType);
                ((BroadbandRechargeActivity) this.activity).styler.applyTextStyle(textViewBalanceType, "", ((BroadbandRechargeActivity) this.activity).settings.getHeaderTextColor(), ((BroadbandRechargeActivity) this.activity).settings.getHeaderTextSize(), ((BroadbandRechargeActivity) this.activity).settings.getHeaderTextStyle());
                TextView textViewMobileNumber = (TextView) view0.findViewById(R.id.textView_RechargeReportLayout_MobileNumber);
                ((BroadbandRechargeActivity) this.activity).styler.applyTextStyle(textViewMobileNumber, "", ((BroadbandRechargeActivity) this.activity).settings.getHeaderTextColor(), ((BroadbandRechargeActivity) this.activity).settings.getHeaderTextSize(), ((BroadbandRechargeActivity) this.activity).settings.getHeaderTextStyle());
                TextView textViewTransactionID = (TextView) view0.findViewById(R.id.textView_RechargeReportLayout_TransactionID);
                ((BroadbandRechargeActivity) this.activity).styler.applyTextStyle(textViewTransactionID, "", ((BroadbandRechargeActivity) this.activity).settings.getHeaderTextColor(), ((BroadbandRechargeActivity) this.activity).settings.getHeaderTextSize(), ((BroadbandRechargeActivity) this.activity).settings.getHeaderTextStyle());
                TextView textViewStatus = (TextView) view0.findViewById(R.id.textView_RechargeReportLayout_Status);
                ((BroadbandRechargeActivity) this.activity).styler.applyTextStyle(textViewStatus, "", ((BroadbandRechargeActivity) this.activity).settings.getHeaderTextColor(), ((BroadbandRechargeActivity) this.activity).settings.getHeaderTextSize(), ((BroadbandRechargeActivity) this.activity).settings.getHeaderTextStyle());
                TextView textViewAmount = (TextView) view0.findViewById(R.id.textView_RechargeReportLayout_Amount);
                ((BroadbandRechargeActivity) this.activity).styler.applyTextStyle(textViewAmount, "", ((BroadbandRechargeActivity) this.activity).settings.getHeaderTextColor(), ((BroadbandRechargeActivity) this.activity).settings.getHeaderTextSize(), ((BroadbandRechargeActivity) this.activity).settings.getHeaderTextStyle());
                TextView textViewUserBalance = (TextView) view0.findViewById(R.id.textView_RechargeReportLayout_UserBalance);
                ((BroadbandRechargeActivity) this.activity).styler.applyTextStyle(textViewUserBalance, "", ((BroadbandRechargeActivity) this.activity).settings.getHeaderTextColor(), ((BroadbandRechargeActivity) this.activity).settings.getHeaderTextSize(), ((BroadbandRechargeActivity) this.activity).settings.getHeaderTextStyle());
                // Value views stored in the holder use the body colour, size and style. Binding
                // only sets their text and, for the status and balance views, their colours, so
                // font size and style come only from here. A settings change therefore reaches
                // rows only when new holders are created.
                holder.recordIdView = (TextView) view0.findViewById(R.id.textView_RechargeReportLayout_RecordID);
                ((BroadbandRechargeActivity) this.activity).styler.applyTextStyle(holder.recordIdView, "", ((BroadbandRechargeActivity) this.activity).settings.getBodyTextColor(), ((BroadbandRechargeActivity) this.activity).settings.getBodyTextSize(), ((BroadbandRechargeActivity) this.activity).settings.getBodyTextStyle());
                holder.positionView = (TextView) view0.findViewById(R.id.textView_RechargeReportLayout_Position);
                ((BroadbandRechargeActivity) this.activity).styler.applyTextStyle(holder.positionView, "", ((BroadbandRechargeActivity) this.activity).settings.getBodyTextColor(), ((BroadbandRechargeActivity) this.activity).settings.getBodyTextSize(), ((BroadbandRechargeActivity) this.activity).settings.getBodyTextStyle());
                holder.dateView = (TextView) view0.findViewById(R.id.textView_RechargeReportLayout_DateV);
                ((BroadbandRechargeActivity) this.activity).styler.applyTextStyle(holder.dateView, "", ((BroadbandRechargeActivity) this.activity).settings.getBodyTextColor(), ((BroadbandRechargeActivity) this.activity).settings.getBodyTextSize(), ((BroadbandRechargeActivity) this.activity).settings.getBodyTextStyle());
                holder.sTimeView = (TextView) view0.findViewById(R.id.textView_RechargeReportLayout_STimeV);
                ((BroadbandRechargeActivity) this.activity).styler.applyTextStyle(holder.sTimeView, "", ((BroadbandRechargeActivity) this.activity).settings.getBodyTextColor(), ((BroadbandRechargeActivity) this.activity).settings.getBodyTextSize(), ((BroadbandRechargeActivity) this.activity).settings.getBodyTextStyle());
                holder.rTimeView = (TextView) view0.findViewById(R.id.textView_RechargeReportLayout_RTimeV);
                ((BroadbandRechargeActivity) this.activity).styler.applyTextStyle(holder.rTimeView, "", ((BroadbandRechargeActivity) this.activity).settings.getBodyTextColor(), ((BroadbandRechargeActivity) this.activity).settings.getBodyTextSize(), ((BroadbandRechargeActivity) this.activity).settings.getBodyTextStyle());
                holder.balanceTypeView = (TextView) view0.findViewById(R.id.textView_RechargeReportLayout_BalanceTypeV);
                ((BroadbandRechargeActivity) this.activity).styler.applyTextStyle(holder.balanceTypeView, "", ((BroadbandRechargeActivity) this.activity).settings.getBodyTextColor(), ((BroadbandRechargeActivity) this.activity).settings.getBodyTextSize(), ((BroadbandRechargeActivity) this.activity).settings.getBodyTextStyle());
                holder.mobileView = (TextView) view0.findViewById(R.id.textView_RechargeReportLayout_MobileNumberV);
                ((BroadbandRechargeActivity) this.activity).styler.applyTextStyle(holder.mobileView, "", ((BroadbandRechargeActivity) this.activity).settings.getBodyTextColor(), ((BroadbandRechargeActivity) this.activity).settings.getBodyTextSize(), ((BroadbandRechargeActivity) this.activity).settings.getBodyTextStyle());
                holder.transactionIdView = (TextView) view0.findViewById(R.id.textView_RechargeReportLayout_TransactionIDV);
                ((BroadbandRechargeActivity) this.activity).styler.applyTextStyle(holder.transactionIdView, "", ((BroadbandRechargeActivity) this.activity).settings.getBodyTextColor(), ((BroadbandRechargeActivity) this.activity).settings.getBodyTextSize(), ((BroadbandRechargeActivity) this.activity).settings.getBodyTextStyle());
                // The text colour applied here is overwritten on every bind by the status-specific
                // colour, so for this view only the size and style from body settings last.
                holder.statusView = (TextView) view0.findViewById(R.id.textView_RechargeReportLayout_StatusV);
                ((BroadbandRechargeActivity) this.activity).styler.applyTextStyle(holder.statusView, "", ((BroadbandRechargeActivity) this.activity).settings.getBodyTextColor(), ((BroadbandRechargeActivity) this.activity).settings.getBodyTextSize(), ((BroadbandRechargeActivity) this.activity).settings.getBodyTextStyle());
                holder.amountView = (TextView) view0.findViewById(R.id.textView_RechargeReportLayout_AmountV);
                ((BroadbandRechargeActivity) this.activity).styler.applyTextStyle(holder.amountView, "", ((BroadbandRechargeActivity) this.activity).settings.getBodyTextColor(), ((BroadbandRechargeActivity) this.activity).settings.getBodyTextSize(), ((BroadbandRechargeActivity) this.activity).settings.getBodyTextStyle());
                holder.userBalanceView = (TextView) view0.findViewById(R.id.textView_RechargeReportLayout_UserBalanceV);
                ((BroadbandRechargeActivity) this.activity).styler.applyTextStyle(holder.userBalanceView, "", ((BroadbandRechargeActivity) this.activity).settings.getBodyTextColor(), ((BroadbandRechargeActivity) this.activity).settings.getBodyTextSize(), ((BroadbandRechargeActivity) this.activity).settings.getBodyTextStyle());
                // Shows the bank code and name for money-transfer items and is cleared for all
                // other items during binding.
                holder.field3View = (TextView) view0.findViewById(R.id.textView_RechargeReportLayout_Field3V);
                ((BroadbandRechargeActivity) this.activity).styler.applyTextStyle(holder.field3View, "", ((BroadbandRechargeActivity) this.activity).settings.getBodyTextColor(), ((BroadbandRechargeActivity) this.activity).settings.getBodyTextSize(), ((BroadbandRechargeActivity) this.activity).settings.getBodyTextStyle());
                // The three buttons are only looked up here. Their listeners are attached during
                // binding because each listener needs the row position, which is not known at
                // creation time.
                holder.complaintButton = (MaterialButton) view0.findViewById(R.id.materialButton_RechargeReportLayout_Complaint);
                holder.detailsButton = (MaterialButton) view0.findViewById(R.id.materialButton_RechargeReportLayout_Details);
                holder.shareButton = (MaterialButton) view0.findViewById(R.id.materialButton_RechargeReportLayout_Share);
                // The holder is returned fully styled but empty; text, colours and images are
                // filled in by onBindViewHolder.
                return holder;
            // Electricity branch. Its steps are the same as the broadband branch, but settings
            // come from ElectricityRechargeActivity.settings and text is styled through its
            // viewStyler field.
            case 1:
                View view2 = LayoutInflater.from(this.context).inflate(R.layout.rechargereportlayout, parent, false);
                RechargeReportRowHolder electricityDetailHolder = new RechargeReportRowHolder(view2);
                electricityDetailHolder.mainLayout = (RelativeLayout) view2.findViewById(R.id.relativeLayout_RechargeReportLayout_Main);
                // The header layout is located first; the next line passes it into the content
                // lookup.
                RelativeLayout relativeLayout = (RelativeLayout) androidx.fragment.app.w0_2.e(((ElectricityRechargeActivity) this.activity).settings, electricityDetailHolder.mainLayout, view2, R.id.relativeLayout_RechargeReportLayout_Header);
                electricityDetailHolder.contentLayout = (RelativeLayout) androidx.fragment.app.w0_2.e(((ElectricityRechargeActivity) this.activity).settings, relativeLayout, view2, R.id.relativeLayout_RechargeReportLayout_Content);
                // Fixed report background for the content area, taken from the electricity
                // activity's settings; an unparseable value throws here.
                electricityDetailHolder.contentLayout.setBackgroundColor(Color.parseColor(((ElectricityRechargeActivity) this.activity).settings.getReportBackgroundColor()));
                RelativeLayout relativeLayout2 = (RelativeLayout) view2.findViewById(R.id.relativeLayout_RechargeReportLayout_Footer);
                electricityDetailHolder.operatorImage = (ImageView) androidx.fragment.app.w0_2.e(((ElectricityRechargeActivity) this.activity).settings, relativeLayout2, view2, R.id.imageView_RechargeReportLayout_Operator);
                // Header caption, styled with header settings and then dropped; the holder does
                // not keep a reference to it.
                TextView textView = (TextView) view2.findViewById(R.id.textView_RechargeReportLayout_Date);
                ((ElectricityRechargeActivity) this.activity).viewStyler.applyTextStyle(textView, "", ((ElectricityRechargeActivity) this.activity).settings.getHeaderTextColor(), ((ElectricityRechargeActivity) this.activity).settings.getHeaderTextSize(), ((ElectricityRechargeActivity) this.activity).settings.getHeaderTextStyle());
                TextView textViewBalanceType2 = (TextView) view2.findViewById(R.id.textView_RechargeReportLayout_BalanceType);
                ((ElectricityRechargeActivity) this.activity).viewStyler.applyTextStyle(textViewBalanceType2, "", ((ElectricityRechargeActivity) this.activity).settings.getHeaderTextColor(), ((ElectricityRechargeActivity) this.activity).settings.getHeaderTextSize(), ((ElectricityRechargeActivity) this.activity).settings.getHeaderTextStyle());
                TextView textViewMobileNumber2 = (TextView) view2.findViewById(R.id.textView_RechargeReportLayout_MobileNumber);
                ((ElectricityRechargeActivity) this.activity).viewStyler.applyTextStyle(textViewMobileNumber2, "", ((ElectricityRechargeActivity) this.activity).settings.getHeaderTextColor(), ((ElectricityRechargeActivity) this.activity).settings.getHeaderTextSize(), ((ElectricityRechargeActivity) this.activity).settings.getHeaderTextStyle());
                TextView textViewTransactionID2 = (TextView) view2.findViewById(R.id.textView_RechargeReportLayout_TransactionID);
                ((ElectricityRechargeActivity) this.activity).viewStyler.applyTextStyle(textViewTransactionID2, "", ((ElectricityRechargeActivity) this.activity).settings.getHeaderTextColor(), ((ElectricityRechargeActivity) this.activity).settings.getHeaderTextSize(), ((ElectricityRechargeActivity) this.activity).settings.getHeaderTextStyle());
                TextView textViewStatus2 = (TextView) view2.findViewById(R.id.textView_RechargeReportLayout_Status);
                ((ElectricityRechargeActivity) this.activity).viewStyler.applyTextStyle(textViewStatus2, "", ((ElectricityRechargeActivity) this.activity).settings.getHeaderTextColor(), ((ElectricityRechargeActivity) this.activity).settings.getHeaderTextSize(), ((ElectricityRechargeActivity) this.activity).settings.getHeaderTextStyle());
                TextView textViewAmount2 = (TextView) view2.findViewById(R.id.textView_RechargeReportLayout_Amount);
                ((ElectricityRechargeActivity) this.activity).viewStyler.applyTextStyle(textViewAmount2, "", ((ElectricityRechargeActivity) this.activity).settings.getHeaderTextColor(), ((ElectricityRechargeActivity) this.activity).settings.getHeaderTextSize(), ((ElectricityRechargeActivity) this.activity).settings.getHeaderTextStyle());
                TextView textViewUserBalance2 = (TextView) view2.findViewById(R.id.textView_RechargeReportLayout_UserBalance);
                ((ElectricityRechargeActivity) this.activity).viewStyler.applyTextStyle(textViewUserBalance2, "", ((ElectricityRechargeActivity) this.activity).settings.getHeaderTextColor(), ((ElectricityRechargeActivity) this.activity).settings.getHeaderTextSize(), ((ElectricityRechargeActivity) this.activity).settings.getHeaderTextStyle());
                // From here on every stored view gets body text settings, matching the broadband
                // branch one for one.
                electricityDetailHolder.recordIdView = (TextView) view2.findViewById(R.id.textView_RechargeReportLayout_RecordID);
                ((ElectricityRechargeActivity) this.activity).viewStyler.applyTextStyle(electricityDetailHolder.recordIdView, "", ((ElectricityRechargeActivity) this.activity).settings.getBodyTextColor(), ((ElectricityRechargeActivity) this.activity).settings.getBodyTextSize(), ((ElectricityRechargeActivity) this.activity).settings.getBodyTextStyle());
                electricityDetailHolder.positionView = (TextView) view2.findViewById(R.id.textView_RechargeReportLayout_Position);
                ((ElectricityRechargeActivity) this.activity).viewStyler.applyTextStyle(electricityDetailHolder.positionView, "", ((ElectricityRechargeActivity) this.activity).settings.getBodyTextColor(), ((ElectricityRechargeActivity) this.activity).settings.getBodyTextSize(), ((ElectricityRechargeActivity) this.activity).settings.getBodyTextStyle());
                electricityDetailHolder.dateView = (TextView) view2.findViewById(R.id.textView_RechargeReportLayout_DateV);
                ((ElectricityRechargeActivity) this.activity).viewStyler.applyTextStyle(electricityDetailHolder.dateView, "", ((ElectricityRechargeActivity) this.activity).settings.getBodyTextColor(), ((ElectricityRechargeActivity) this.activity).settings.getBodyTextSize(), ((ElectricityRechargeActivity) this.activity).settings.getBodyTextStyle());
                electricityDetailHolder.sTimeView = (TextView) view2.findViewById(R.id.textView_RechargeReportLayout_STimeV);
                ((ElectricityRechargeActivity) this.activity).viewStyler.applyTextStyle(electricityDetailHolder.sTimeView, "", ((ElectricityRechargeActivity) this.activity).settings.getBodyTextColor(), ((ElectricityRechargeActivity) this.activity).settings.getBodyTextSize(), ((ElectricityRechargeActivity) this.activity).settings.getBodyTextStyle());
                electricityDetailHolder.rTimeView = (TextView) view2.findViewById(R.id.textView_RechargeReportLayout_RTimeV);
                ((ElectricityRechargeActivity) this.activity).viewStyler.applyTextStyle(electricityDetailHolder.rTimeView, "", ((ElectricityRechargeActivity) this.activity).settings.getBodyTextColor(), ((ElectricityRechargeActivity) this.activity).settings.getBodyTextSize(), ((ElectricityRechargeActivity) this.activity).settings.getBodyTextStyle());
                electricityDetailHolder.balanceTypeView = (TextView) view2.findViewById(R.id.textView_RechargeReportLayout_BalanceTypeV);
                ((ElectricityRechargeActivity) this.activity).viewStyler.applyTextStyle(electricityDetailHolder.balanceTypeView, "", ((ElectricityRechargeActivity) this.activity).settings.getBodyTextColor(), ((ElectricityRechargeActivity) this.activity).settings.getBodyTextSize(), ((ElectricityRechargeActivity) this.activity).settings.getBodyTextStyle());
                electricityDetailHolder.mobileView = (TextView) view2.findViewById(R.id.textView_RechargeReportLayout_MobileNumberV);
                ((ElectricityRechargeActivity) this.activity).viewStyler.applyTextStyle(electricityDetailHolder.mobileView, "", ((ElectricityRechargeActivity) this.activity).settings.getBodyTextColor(), ((ElectricityRechargeActivity) this.activity).settings.getBodyTextSize(), ((ElectricityRechargeActivity) this.activity).settings.getBodyTextStyle());
                electricityDetailHolder.transactionIdView = (TextView) view2.findViewById(R.id.textView_RechargeReportLayout_TransactionIDV);
                ((ElectricityRechargeActivity) this.activity).viewStyler.applyTextStyle(electricityDetailHolder.transactionIdView, "", ((ElectricityRechargeActivity) this.activity).settings.getBodyTextColor(), ((ElectricityRechargeActivity) this.activity).settings.getBodyTextSize(), ((ElectricityRechargeActivity) this.activity).settings.getBodyTextStyle());
                electricityDetailHolder.statusView = (TextView) view2.findViewById(R.id.textView_RechargeReportLayout_StatusV);
                ((ElectricityRechargeActivity) this.activity).viewStyler.applyTextStyle(electricityDetailHolder.statusView, "", ((ElectricityRechargeActivity) this.activity).settings.getBodyTextColor(), ((ElectricityRechargeActivity) this.activity).settings.getBodyTextSize(), ((ElectricityRechargeActivity) this.activity).settings.getBodyTextStyle());
                electricityDetailHolder.amountView = (TextView) view2.findViewById(R.id.textView_RechargeReportLayout_AmountV);
                ((ElectricityRechargeActivity) this.activity).viewStyler.applyTextStyle(electricityDetailHolder.amountView, "", ((ElectricityRechargeActivity) this.activity).settings.getBodyTextColor(), ((ElectricityRechargeActivity) this.activity).settings.getBodyTextSize(), ((ElectricityRechargeActivity) this.activity).settings.getBodyTextStyle());
                electricityDetailHolder.userBalanceView = (TextView) view2.findViewById(R.id.textView_RechargeReportLayout_UserBalanceV);
                ((ElectricityRechargeActivity) this.activity).viewStyler.applyTextStyle(electricityDetailHolder.userBalanceView, "", ((ElectricityRechargeActivity) this.activity).settings.getBodyTextColor(), ((ElectricityRechargeActivity) this.activity).settings.getBodyTextSize(), ((ElectricityRechargeActivity) this.activity).settings.getBodyTextStyle());
                electricityDetailHolder.field3View = (TextView) view2.findViewById(R.id.textView_RechargeReportLayout_Field3V);
                ((ElectricityRechargeActivity) this.activity).viewStyler.applyTextStyle(electricityDetailHolder.field3View, "", ((ElectricityRechargeActivity) this.activity).settings.getBodyTextColor(), ((ElectricityRechargeActivity) this.activity).settings.getBodyTextSize(), ((ElectricityRechargeActivity) this.activity).settings.getBodyTextStyle());
                // Buttons are only stored here; their click listeners come from the electricity
                // bind branch.
                electricityDetailHolder.complaintButton = (MaterialButton) view2.findViewById(R.id.materialButton_RechargeReportLayout_Complaint);
                electricityDetailHolder.detailsButton = (MaterialButton) view2.findViewById(R.id.materialButton_RechargeReportLayout_Details);
                electricityDetailHolder.shareButton = (MaterialButton) view2.findViewById(R.id.materialButton_RechargeReportLayout_Share);
                return electricityDetailHolder;
            // Money-transfer branch. It reads MoneyTransferActivity.appSettings and styles through
            // themeStyler instead of settings and styler.
            case 2:
                View view3 = LayoutInflater.from(this.context).inflate(R.layout.rechargereportlayout, parent, false);
                RechargeReportRowHolder holder2 = new RechargeReportRowHolder(view3);
                holder2.mainLayout = (RelativeLayout) view3.findViewById(R.id.relativeLayout_RechargeReportLayout_Main);
                // The header lookup result feeds the content lookup on the next line, just as in
                // the other branches.
                RelativeLayout relativeLayout3 = (RelativeLayout) androidx.fragment.app.w0_2.e(((MoneyTransferActivity) this.activity).appSettings, holder2.mainLayout, view3, R.id.relativeLayout_RechargeReportLayout_Header);
                holder2.contentLayout = (RelativeLayout) androidx.fragment.app.w0_2.e(((MoneyTransferActivity) this.activity).appSettings, relativeLayout3, view3, R.id.relativeLayout_RechargeReportLayout_Content);
                holder2.contentLayout.setBackgroundColor(Color.parseColor(((MoneyTransferActivity) this.activity).appSettings.getReportBackgroundColor()));
                RelativeLayout relativeLayout4 = (RelativeLayout) view3.findViewById(R.id.relativeLayout_RechargeReportLayout_Footer);
                holder2.operatorImage = (ImageView) androidx.fragment.app.w0_2.e(((MoneyTransferActivity) this.activity).appSettings, relativeLayout4, view3, R.id.imageView_RechargeReportLayout_Operator);
                // Header captions for this branch are styled through themeStyler with the
                // appSettings header colour, size and style.
                TextView textView2 = (TextView) view3.findViewById(R.id.textView_RechargeReportLayout_Date);
                ((MoneyTransferActivity) this.activity).themeStyler.applyTextStyle(textView2, "", ((MoneyTransferActivity) this.activity).appSettings.getHeaderTextColor(), ((MoneyTransferActivity) this.activity).appSettings.getHeaderTextSize(), ((MoneyTransferActivity) this.activity).appSettings.getHeaderTextStyle());
                TextView textView3 = (TextView) view3.findViewById(R.id.textView_RechargeReportLayout_BalanceType);
                ((MoneyTransferActivity) this.activity).themeStyler.applyTextStyle(textView3, "", ((MoneyTransferActivity) this.activity).appSettings.getHeaderTextColor(), ((MoneyTransferActivity) this.activity).appSettings.getHeaderTextSize(), ((MoneyTransferActivity) this.activity).appSettings.getHeaderTextStyle());
                TextView textView4 = (TextView) view3.findViewById(R.id.textView_RechargeReportLayout_MobileNumber);
                ((MoneyTransferActivity) this.activity).themeStyler.applyTextStyle(textView4, "", ((MoneyTransferActivity) this.activity).appSettings.getHeaderTextColor(), ((MoneyTransferActivity) this.activity).appSettings.getHeaderTextSize(), ((MoneyTransferActivity) this.activity).appSettings.getHeaderTextStyle());
                TextView textView5 = (TextView) view3.findViewById(R.id.textView_RechargeReportLayout_TransactionID);
                ((MoneyTransferActivity) this.activity).themeStyler.applyTextStyle(textView5, "", ((MoneyTransferActivity) this.activity).appSettings.getHeaderTextColor(), ((MoneyTransferActivity) this.activity).appSettings.getHeaderTextSize(), ((MoneyTransferActivity) this.activity).appSettings.getHeaderTextStyle());
                TextView textView6 = (TextView) view3.findViewById(R.id.textView_RechargeReportLayout_Status);
                ((MoneyTransferActivity) this.activity).themeStyler.applyTextStyle(textView6, "", ((MoneyTransferActivity) this.activity).appSettings.getHeaderTextColor(), ((MoneyTransferActivity) this.activity).appSettings.getHeaderTextSize(), ((MoneyTransferActivity) this.activity).appSettings.getHeaderTextStyle());
                TextView textView7 = (TextView) view3.findViewById(R.id.textView_RechargeReportLayout_Amount);
                ((MoneyTransferActivity) this.activity).themeStyler.applyTextStyle(textView7, "", ((MoneyTransferActivity) this.activity).appSettings.getHeaderTextColor(), ((MoneyTransferActivity) this.activity).appSettings.getHeaderTextSize(), ((MoneyTransferActivity) this.activity).appSettings.getHeaderTextStyle());
                TextView textView8 = (TextView) view3.findViewById(R.id.textView_RechargeReportLayout_UserBalance);
                ((MoneyTransferActivity) this.activity).themeStyler.applyTextStyle(textView8, "", ((MoneyTransferActivity) this.activity).appSettings.getHeaderTextColor(), ((MoneyTransferActivity) this.activity).appSettings.getHeaderTextSize(), ((MoneyTransferActivity) this.activity).appSettings.getHeaderTextStyle());
                // Here dateView is looked up before recordIdView and styled after positionView.
                // Each styling call touches only its own view, so the final state matches the
                // other branches.
                holder2.dateView = (TextView) view3.findViewById(R.id.textView_RechargeReportLayout_DateV);
                holder2.recordIdView = (TextView) view3.findViewById(R.id.textView_RechargeReportLayout_RecordID);
                ((MoneyTransferActivity) this.activity).themeStyler.applyTextStyle(holder2.recordIdView, "", ((MoneyTransferActivity) this.activity).appSettings.getBodyTextColor(), ((MoneyTransferActivity) this.activity).appSettings.getBodyTextSize(), ((MoneyTransferActivity) this.activity).appSettings.getBodyTextStyle());
                holder2.positionView = (TextView) view3.findViewById(R.id.textView_RechargeReportLayout_Position);
                ((MoneyTransferActivity) this.activity).themeStyler.applyTextStyle(holder2.positionView, "", ((MoneyTransferActivity) this.activity).appSettings.getBodyTextColor(), ((MoneyTransferActivity) this.activity).appSettings.getBodyTextSize(), ((MoneyTransferActivity) this.activity).appSettings.getBodyTextStyle());
                ((MoneyTransferActivity) this.activity).themeStyler.applyTextStyle(holder2.dateView, "", ((MoneyTransferActivity) this.activity).appSettings.getBodyTextColor(), ((MoneyTransferActivity) this.activity).appSettings.getBodyTextSize(), ((MoneyTransferActivity) this.activity).appSettings.getBodyTextStyle());
                // The remaining body views follow the same lookup-then-style pairing as the other
                // branches.
                holder2.sTimeView = (TextView) view3.findViewById(R.id.textView_RechargeReportLayout_STimeV);
                ((MoneyTransferActivity) this.activity).themeStyler.applyTextStyle(holder2.sTimeView, "", ((MoneyTransferActivity) this.activity).appSettings.getBodyTextColor(), ((MoneyTransferActivity) this.activity).appSettings.getBodyTextSize(), ((MoneyTransferActivity) this.activity).appSettings.getBodyTextStyle());
                holder2.rTimeView = (TextView) view3.findViewById(R.id.textView_RechargeReportLayout_RTimeV);
                ((MoneyTransferActivity) this.activity).themeStyler.applyTextStyle(holder2.rTimeView, "", ((MoneyTransferActivity) this.activity).appSettings.getBodyTextColor(), ((MoneyTransferActivity) this.activity).appSettings.getBodyTextSize(), ((MoneyTransferActivity) this.activity).appSettings.getBodyTextStyle());
                holder2.balanceTypeView = (TextView) view3.findViewById(R.id.textView_RechargeReportLayout_BalanceTypeV);
                ((MoneyTransferActivity) this.activity).themeStyler.applyTextStyle(holder2.balanceTypeView, "", ((MoneyTransferActivity) this.activity).appSettings.getBodyTextColor(), ((MoneyTransferActivity) this.activity).appSettings.getBodyTextSize(), ((MoneyTransferActivity) this.activity).appSettings.getBodyTextStyle());
                holder2.mobileView = (TextView) view3.findViewById(R.id.textView_RechargeReportLayout_MobileNumberV);
                ((MoneyTransferActivity) this.activity).themeStyler.applyTextStyle(holder2.mobileView, "", ((MoneyTransferActivity) this.activity).appSettings.getBodyTextColor(), ((MoneyTransferActivity) this.activity).appSettings.getBodyTextSize(), ((MoneyTransferActivity) this.activity).appSettings.getBodyTextStyle());
                holder2.transactionIdView = (TextView) view3.findViewById(R.id.textView_RechargeReportLayout_TransactionIDV);
                ((MoneyTransferActivity) this.activity).themeStyler.applyTextStyle(holder2.transactionIdView, "", ((MoneyTransferActivity) this.activity).appSettings.getBodyTextColor(), ((MoneyTransferActivity) this.activity).appSettings.getBodyTextSize(), ((MoneyTransferActivity) this.activity).appSettings.getBodyTextStyle());
                holder2.statusView = (TextView) view3.findViewById(R.id.textView_RechargeReportLayout_StatusV);
                ((MoneyTransferActivity) this.activity).themeStyler.applyTextStyle(holder2.statusView, "", ((MoneyTransferActivity) this.activity).appSettings.getBodyTextColor(), ((MoneyTransferActivity) this.activity).appSettings.getBodyTextSize(), ((MoneyTransferActivity) this.activity).appSettings.getBodyTextStyle());
                holder2.amountView = (TextView) view3.findViewById(R.id.textView_RechargeReportLayout_AmountV);
                ((MoneyTransferActivity) this.activity).themeStyler.applyTextStyle(holder2.amountView, "", ((MoneyTransferActivity) this.activity).appSettings.getBodyTextColor(), ((MoneyTransferActivity) this.activity).appSettings.getBodyTextSize(), ((MoneyTransferActivity) this.activity).appSettings.getBodyTextStyle());
                holder2.userBalanceView = (TextView) view3.findViewById(R.id.textView_RechargeReportLayout_UserBalanceV);
                ((MoneyTransferActivity) this.activity).themeStyler.applyTextStyle(holder2.userBalanceView, "", ((MoneyTransferActivity) this.activity).appSettings.getBodyTextColor(), ((MoneyTransferActivity) this.activity).appSettings.getBodyTextSize(), ((MoneyTransferActivity) this.activity).appSettings.getBodyTextStyle());
                holder2.field3View = (TextView) view3.findViewById(R.id.textView_RechargeReportLayout_Field3V);
                ((MoneyTransferActivity) this.activity).themeStyler.applyTextStyle(holder2.field3View, "", ((MoneyTransferActivity) this.activity).appSettings.getBodyTextColor(), ((MoneyTransferActivity) this.activity).appSettings.getBodyTextSize(), ((MoneyTransferActivity) this.activity).appSettings.getBodyTextStyle());
                // Button lookups only; listeners are attached in the money-transfer bind branch.
                holder2.complaintButton = (MaterialButton) view3.findViewById(R.id.materialButton_RechargeReportLayout_Complaint);
                holder2.detailsButton = (MaterialButton) view3.findViewById(R.id.materialButton_RechargeReportLayout_Details);
                holder2.shareButton = (MaterialButton) view3.findViewById(R.id.materialButton_RechargeReportLayout_Share);
                return holder2;
            // Postpaid branch, reached for every viewType other than 0, 1 and 2. It reads
            // PostpaidRechargeActivity.settings and styles through its styleHelper field.
            default:
                View view4 = LayoutInflater.from(this.context).inflate(R.layout.rechargereportlayout, parent, false);
                RechargeReportRowHolder postpaidDetailHolder = new RechargeReportRowHolder(view4);
                postpaidDetailHolder.mainLayout = (RelativeLayout) view4.findViewById(R.id.relativeLayout_RechargeReportLayout_Main);
                // Header first, then content, as in the other branches; the content lookup depends
                // on this result.
                RelativeLayout relativeLayout5 = (RelativeLayout) androidx.fragment.app.w0_2.e(((PostpaidRechargeActivity) this.activity).settings, postpaidDetailHolder.mainLayout, view4, R.id.relativeLayout_RechargeReportLayout_Header);
                postpaidDetailHolder.contentLayout = (RelativeLayout) androidx.fragment.app.w0_2.e(((PostpaidRechargeActivity) this.activity).settings, relativeLayout5, view4, R.id.relativeLayout_RechargeReportLayout_Content);
                postpaidDetailHolder.contentLayout.setBackgroundColor(Color.parseColor(((PostpaidRechargeActivity) this.activity).settings.getReportBackgroundColor()));
                RelativeLayout relativeLayout6 = (RelativeLayout) view4.findViewById(R.id.relativeLayout_RechargeReportLayout_Footer);
                postpaidDetailHolder.operatorImage = (ImageView) androidx.fragment.app.w0_2.e(((PostpaidRechargeActivity) this.activity).settings, relativeLayout6, view4, R.id.imageView_RechargeReportLayout_Operator);
                // Header captions are styled once through styleHelper and are not kept in the
                // holder.
                TextView textViewDate5 = (TextView) view4.findViewById(R.id.textView_RechargeReportLayout_Date);
                ((PostpaidRechargeActivity) this.activity).styleHelper.applyTextStyle(textViewDate5, "", ((PostpaidRechargeActivity) this.activity).settings.getHeaderTextColor(), ((PostpaidRechargeActivity) this.activity).settings.getHeaderTextSize(), ((PostpaidRechargeActivity) this.activity).settings.getHeaderTextStyle());
                TextView textViewBalanceType5 = (TextView) view4.findViewById(R.id.textView_RechargeReportLayout_BalanceType);
                ((PostpaidRechargeActivity) this.activity).styleHelper.applyTextStyle(textViewBalanceType5, "", ((PostpaidRechargeActivity) this.activity).settings.getHeaderTextColor(), ((PostpaidRechargeActivity) this.activity).settings.getHeaderTextSize(), ((PostpaidRechargeActivity) this.activity).settings.getHeaderTextStyle());
                TextView textViewMobileNumberV5 = (TextView) view4.findViewById(R.id.textView_RechargeReportLayout_MobileNumber);
                ((PostpaidRechargeActivity) this.activity).styleHelper.applyTextStyle(textViewMobileNumberV5, "", ((PostpaidRechargeActivity) this.activity).settings.getHeaderTextColor(), ((PostpaidRechargeActivity) this.activity).settings.getHeaderTextSize(), ((PostpaidRechargeActivity) this.activity).settings.getHeaderTextStyle());
                TextView textViewTransactionID4 = (TextView) view4.findViewById(R.id.textView_RechargeReportLayout_TransactionID);
                ((PostpaidRechargeActivity) this.activity).styleHelper.applyTextStyle(textViewTransactionID4, "", ((PostpaidRechargeActivity) this.activity).settings.getHeaderTextColor(), ((PostpaidRechargeActivity) this.activity).settings.getHeaderTextSize(), ((PostpaidRechargeActivity) this.activity).settings.getHeaderTextStyle());
                TextView textViewStatus4 = (TextView) view4.findViewById(R.id.textView_RechargeReportLayout_Status);
                ((PostpaidRechargeActivity) this.activity).styleHelper.applyTextStyle(textViewStatus4, "", ((PostpaidRechargeActivity) this.activity).settings.getHeaderTextColor(), ((PostpaidRechargeActivity) this.activity).settings.getHeaderTextSize(), ((PostpaidRechargeActivity) this.activity).settings.getHeaderTextStyle());
                TextView textViewAmount5 = (TextView) view4.findViewById(R.id.textView_RechargeReportLayout_Amount);
                ((PostpaidRechargeActivity) this.activity).styleHelper.applyTextStyle(textViewAmount5, "", ((PostpaidRechargeActivity) this.activity).settings.getHeaderTextColor(), ((PostpaidRechargeActivity) this.activity).settings.getHeaderTextSize(), ((PostpaidRechargeActivity) this.activity).settings.getHeaderTextStyle());
                TextView textViewUserBalance5 = (TextView) view4.findViewById(R.id.textView_RechargeReportLayout_UserBalance);
                ((PostpaidRechargeActivity) this.activity).styleHelper.applyTextStyle(textViewUserBalance5, "", ((PostpaidRechargeActivity) this.activity).settings.getHeaderTextColor(), ((PostpaidRechargeActivity) this.activity).settings.getHeaderTextSize(), ((PostpaidRechargeActivity) this.activity).settings.getHeaderTextStyle());
                // Stored value views use the postpaid activity's body text settings.
                postpaidDetailHolder.recordIdView = (TextView) view4.findViewById(R.id.textView_RechargeReportLayout_RecordID);
                ((PostpaidRechargeActivity) this.activity).styleHelper.applyTextStyle(postpaidDetailHolder.recordIdView, "", ((PostpaidRechargeActivity) this.activity).settings.getBodyTextColor(), ((PostpaidRechargeActivity) this.activity).settings.getBodyTextSize(), ((PostpaidRechargeActivity) this.activity).settings.getBodyTextStyle());
                postpaidDetailHolder.positionView = (TextView) view4.findViewById(R.id.textView_RechargeReportLayout_Position);
                ((PostpaidRechargeActivity) this.activity).styleHelper.applyTextStyle(postpaidDetailHolder.positionView, "", ((PostpaidRechargeActivity) this.activity).settings.getBodyTextColor(), ((PostpaidRechargeActivity) this.activity).settings.getBodyTextSize(), ((PostpaidRechargeActivity) this.activity).settings.getBodyTextStyle());
                postpaidDetailHolder.dateView = (TextView) view4.findViewById(R.id.textView_RechargeReportLayout_DateV);
                ((PostpaidRechargeActivity) this.activity).styleHelper.applyTextStyle(postpaidDetailHolder.dateView, "", ((PostpaidRechargeActivity) this.activity).settings.getBodyTextColor(), ((PostpaidRechargeActivity) this.activity).settings.getBodyTextSize(), ((PostpaidRechargeActivity) this.activity).settings.getBodyTextStyle());
                postpaidDetailHolder.sTimeView = (TextView) view4.findViewById(R.id.textView_RechargeReportLayout_STimeV);
                ((PostpaidRechargeActivity) this.activity).styleHelper.applyTextStyle(postpaidDetailHolder.sTimeView, "", ((PostpaidRechargeActivity) this.activity).settings.getBodyTextColor(), ((PostpaidRechargeActivity) this.activity).settings.getBodyTextSize(), ((PostpaidRechargeActivity) this.activity).settings.getBodyTextStyle());
                postpaidDetailHolder.rTimeView = (TextView) view4.findViewById(R.id.textView_RechargeReportLayout_RTimeV);
                ((PostpaidRechargeActivity) this.activity).styleHelper.applyTextStyle(postpaidDetailHolder.rTimeView, "", ((PostpaidRechargeActivity) this.activity).settings.getBodyTextColor(), ((PostpaidRechargeActivity) this.activity).settings.getBodyTextSize(), ((PostpaidRechargeActivity) this.activity).settings.getBodyTextStyle());
                postpaidDetailHolder.balanceTypeView = (TextView) view4.findViewById(R.id.textView_RechargeReportLayout_BalanceTypeV);
                ((PostpaidRechargeActivity) this.activity).styleHelper.applyTextStyle(postpaidDetailHolder.balanceTypeView, "", ((PostpaidRechargeActivity) this.activity).settings.getBodyTextColor(), ((PostpaidRechargeActivity) this.activity).settings.getBodyTextSize(), ((PostpaidRechargeActivity) this.activity).settings.getBodyTextStyle());
                postpaidDetailHolder.mobileView = (TextView) view4.findViewById(R.id.textView_RechargeReportLayout_MobileNumberV);
                ((PostpaidRechargeActivity) this.activity).styleHelper.applyTextStyle(postpaidDetailHolder.mobileView, "", ((PostpaidRechargeActivity) this.activity).settings.getBodyTextColor(), ((PostpaidRechargeActivity) this.activity).settings.getBodyTextSize(), ((PostpaidRechargeActivity) this.activity).settings.getBodyTextStyle());
                postpaidDetailHolder.transactionIdView = (TextView) view4.findViewById(R.id.textView_RechargeReportLayout_TransactionIDV);
                ((PostpaidRechargeActivity) this.activity).styleHelper.applyTextStyle(postpaidDetailHolder.transactionIdView, "", ((PostpaidRechargeActivity) this.activity).settings.getBodyTextColor(), ((PostpaidRechargeActivity) this.activity).settings.getBodyTextSize(), ((PostpaidRechargeActivity) this.activity).settings.getBodyTextStyle());
                postpaidDetailHolder.statusView = (TextView) view4.findViewById(R.id.textView_RechargeReportLayout_StatusV);
                ((PostpaidRechargeActivity) this.activity).styleHelper.applyTextStyle(postpaidDetailHolder.statusView, "", ((PostpaidRechargeActivity) this.activity).settings.getBodyTextColor(), ((PostpaidRechargeActivity) this.activity).settings.getBodyTextSize(), ((PostpaidRechargeActivity) this.activity).settings.getBodyTextStyle());
                postpaidDetailHolder.amountView = (TextView) view4.findViewById(R.id.textView_RechargeReportLayout_AmountV);
                ((PostpaidRechargeActivity) this.activity).styleHelper.applyTextStyle(postpaidDetailHolder.amountView, "", ((PostpaidRechargeActivity) this.activity).settings.getBodyTextColor(), ((PostpaidRechargeActivity) this.activity).settings.getBodyTextSize(), ((PostpaidRechargeActivity) this.activity).settings.getBodyTextStyle());
                postpaidDetailHolder.userBalanceView = (TextView) view4.findViewById(R.id.textView_RechargeReportLayout_UserBalanceV);
                ((PostpaidRechargeActivity) this.activity).styleHelper.applyTextStyle(postpaidDetailHolder.userBalanceView, "", ((PostpaidRechargeActivity) this.activity).settings.getBodyTextColor(), ((PostpaidRechargeActivity) this.activity).settings.getBodyTextSize(), ((PostpaidRechargeActivity) this.activity).settings.getBodyTextStyle());
                postpaidDetailHolder.field3View = (TextView) view4.findViewById(R.id.textView_RechargeReportLayout_Field3V);
                ((PostpaidRechargeActivity) this.activity).styleHelper.applyTextStyle(postpaidDetailHolder.field3View, "", ((PostpaidRechargeActivity) this.activity).settings.getBodyTextColor(), ((PostpaidRechargeActivity) this.activity).settings.getBodyTextSize(), ((PostpaidRechargeActivity) this.activity).settings.getBodyTextStyle());
                // Only the button references are stored; the postpaid bind branch sets their
                // listeners, with the share listener first.
                postpaidDetailHolder.complaintButton = (MaterialButton) view4.findViewById(R.id.materialButton_RechargeReportLayout_Complaint);
                postpaidDetailHolder.detailsButton = (MaterialButton) view4.findViewById(R.id.materialButton_RechargeReportLayout_Details);
                postpaidDetailHolder.shareButton = (MaterialButton) view4.findViewById(R.id.materialButton_RechargeReportLayout_Share);
                return postpaidDetailHolder;
        }
    }

    /**
     * Called for each row as it comes into view and again for recycled holders, so every view
     * whose content varies by item is set on each pass. The item is read with the holder's binding
     * position, while the POS label uses the position argument. All four branches follow the same
     * order: labels, dates, status colours, amounts, balance type, logo, listeners.
     */
    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                // The cast cannot fail for holders from this adapter, because every creation
                // branch builds a RechargeReportRowHolder.
                RechargeReportRowHolder broadbandViewHolder = (RechargeReportRowHolder) holder;
                BroadbandRechargeActivity broadbandActivity = (BroadbandRechargeActivity) this.activity;
                // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder
                // is no longer bound to an item in this adapter, for example during a pending
                // removal.
                final int currentPosition = broadbandViewHolder.getBindingAdapterPosition();
                // When the position is -1 nothing is written, so the holder keeps whatever it last
                // showed until it is bound again.
                if (currentPosition != -1) {
                    String strID = "ID: " + ((RechargeReportItem) this.items.get(currentPosition)).getID();
                    // The label uses the position argument plus one, so the first row reads "POS:
                    // 1", the fifth "POS: 5"; the item itself is looked up with currentPosition.
                    String strPosition = "POS: " + (position + 1);
                    broadbandViewHolder.recordIdView.setText(strID);
                    broadbandViewHolder.positionView.setText(strPosition);
                    broadbandViewHolder.dateView.setText(((RechargeReportItem) this.items.get(currentPosition)).getSDate());
                    broadbandViewHolder.sTimeView.setText(((RechargeReportItem) this.items.get(currentPosition)).getSTime());
                    broadbandViewHolder.rTimeView.setText(((RechargeReportItem) this.items.get(currentPosition)).getRTime());
                    broadbandViewHolder.mobileView.setText(((RechargeReportItem) this.items.get(currentPosition)).getMobileNumber());
                    broadbandViewHolder.transactionIdView.setText(((RechargeReportItem) this.items.get(currentPosition)).getOperatorTransactionID());
                    // The status is upper-cased with Locale.ROOT before matching, so "Success" and
                    // "success" both pick the SUCCESS colours without locale-specific case rules.
                    // A null status throws NullPointerException here.
                    switch (((RechargeReportItem) this.items.get(currentPosition)).getStatus().toUpperCase(java.util.Locale.ROOT)) {
                        // Each matched status colours the status text, the status view's
                        // background and the whole row (mainLayout) with that status's background
                        // colour.
                        case "REFUND":
                            broadbandViewHolder.statusView.setTextColor(Color.parseColor(broadbandActivity.settings.getRefundTextColor()));
                            broadbandViewHolder.statusView.setBackgroundColor(Color.parseColor(broadbandActivity.settings.getRefundBackgroundColor()));
                            broadbandViewHolder.mainLayout.setBackgroundColor(Color.parseColor(broadbandActivity.settings.getRefundBackgroundColor()));
                            break;
                        case "SUCCESS":
                            broadbandViewHolder.statusView.setTextColor(Color.parseColor(broadbandActivity.settings.getSuccessTextColor()));
                            broadbandViewHolder.statusView.setBackgroundColor(Color.parseColor(broadbandActivity.settings.getSuccessBackgroundColor()));
                            broadbandViewHolder.mainLayout.setBackgroundColor(Color.parseColor(broadbandActivity.settings.getSuccessBackgroundColor()));
                            break;
                        case "SUSPENSE":
                            broadbandViewHolder.statusView.setTextColor(Color.parseColor(broadbandActivity.settings.getSuspenseTextColor()));
                            broadbandViewHolder.statusView.setBackgroundColor(Color.parseColor(broadbandActivity.settings.getSuspenseBackgroundColor()));
                            broadbandViewHolder.mainLayout.setBackgroundColor(Color.parseColor(broadbandActivity.settings.getSuspenseBackgroundColor()));
                            break;
                        case "FAILURE":
                            broadbandViewHolder.statusView.setTextColor(Color.parseColor(broadbandActivity.settings.getFailureTextColor()));
                            broadbandViewHolder.statusView.setBackgroundColor(Color.parseColor(broadbandActivity.settings.getFailureBackgroundColor()));
                            broadbandViewHolder.mainLayout.setBackgroundColor(Color.parseColor(broadbandActivity.settings.getFailureBackgroundColor()));
                            break;
                        // Catches PENDING and any status not listed above, so an unexpected status
                        // still gets the pending colours rather than keeping colours from a
                        // recycled row.
                        default: //PENDING
                            broadbandViewHolder.statusView.setTextColor(Color.parseColor(broadbandActivity.settings.getPendingTextColor()));
                            broadbandViewHolder.statusView.setBackgroundColor(Color.parseColor(broadbandActivity.settings.getPendingBackgroundColor()));
                            broadbandViewHolder.mainLayout.setBackgroundColor(Color.parseColor(broadbandActivity.settings.getPendingBackgroundColor()));
                            break;
                    }
                    // The status text is shown in its original case, padded with one space on each
                    // side; a status of "Failure" is coloured by the FAILURE case and displayed as
                    // " Failure ".
                    broadbandViewHolder.statusView.setText(" " + ((RechargeReportItem) this.items.get(currentPosition)).getStatus() + " ");
                    // Amount and balance are converted with String.valueOf, so they appear in that
                    // value's default string form with no currency or digit formatting.
                    broadbandViewHolder.amountView.setText(String.valueOf(((RechargeReportItem) this.items.get(currentPosition)).getAmount()));
                    broadbandViewHolder.userBalanceView.setText(String.valueOf(((RechargeReportItem) this.items.get(currentPosition)).getUserBalance()));
                    // The balance-type chip is set in both branches, label and both colours, so a
                    // recycled holder never keeps the chip of a previous item.
                    if (((RechargeReportItem) this.items.get(currentPosition)).isDMR()) {
                        broadbandViewHolder.balanceTypeView.setBackgroundColor(Color.parseColor(broadbandActivity.settings.getDMRBalanceBackgroundColor()));
                        broadbandViewHolder.balanceTypeView.setTextColor(Color.parseColor(broadbandActivity.settings.getDMRBalanceTextColor()));
                        broadbandViewHolder.balanceTypeView.setText(" DMR ");
                    } else {
                        broadbandViewHolder.balanceTypeView.setBackgroundColor(Color.parseColor(broadbandActivity.settings.getNormalBalanceBackgroundColor()));
                        broadbandViewHolder.balanceTypeView.setTextColor(Color.parseColor(broadbandActivity.settings.getNormalBalanceTextColor()));
                        broadbandViewHolder.balanceTypeView.setText(" NORMAL ");
                    }
                    // The operator name is compared with "MONEYTRANSFER" exactly and
                    // case-sensitively, unlike the status, which is upper-cased first.
                    if (String.valueOf(((RechargeReportItem) this.items.get(currentPosition)).getOperatorName()).equals("MONEYTRANSFER")) {
                        // The URL is plain concatenation: with field3 "XYZ" it becomes the
                        // domain_name string followed by "Content/banklogos/XYZ.png". No separator
                        // is added, so domain_name must end where that path begins.
                        String bankLogo = broadbandActivity.getResources().getString(R.string.domain_name) + "Content/banklogos/" + ((RechargeReportItem) this.items.get(currentPosition)).getField3() + ".png";
                        // Glide loads asynchronously and replaces any earlier request on the same
                        // ImageView, so fast scrolling does not leave the previous row's logo on a
                        // recycled holder.
                        Glide.with(this.context).load(bankLogo).into(broadbandViewHolder.operatorImage);
                        // For money-transfer items this view shows field3, then " - ", then
                        // field1.
                        broadbandViewHolder.field3View.setText(((RechargeReportItem) this.items.get(currentPosition)).getField3() + " - " + ((RechargeReportItem) this.items.get(currentPosition)).getField1());
                    } else {
                        // Cleared explicitly because holders are reused; without this, a
                        // non-transfer row could show a previous transfer row's bank text.
                        broadbandViewHolder.field3View.setText("");
                        Glide.with(this.context).load(((RechargeReportItem) this.items.get(currentPosition)).getOperatorImageURL()).into(broadbandViewHolder.operatorImage);
                    }
                    // The complaint and details listeners share one class and capture
                    // currentPosition; the complaint button gets 0, the details button 1. The
                    // index is fixed at bind time, so inserts or removals must be followed by a
                    // notify call that rebinds rows.
                    broadbandViewHolder.complaintButton.setOnClickListener(new RechargeReportClickListener2(this, currentPosition, 0));
                    // The share listener receives the holder itself instead of a position. Each
                    // bind branch passes its own constant: 5 for broadband, 11 for electricity, 14
                    // for money transfer, 19 for postpaid.
                    broadbandViewHolder.shareButton.setOnClickListener(new ActionClickListener2(this, broadbandViewHolder, 5));
                    broadbandViewHolder.detailsButton.setOnClickListener(new RechargeReportClickListener2(this, currentPosition, 1));
                    return;
                }
                // Reached only when the binding position was -1; the row is left as it was.
                return;
            // Electricity rows bind exactly as broadband rows, using
            // ElectricityRechargeActivity.settings for colours.
            case 1:
                RechargeReportRowHolder electricityViewHolder = (RechargeReportRowHolder) holder;
                ElectricityRechargeActivity electricityActivity = (ElectricityRechargeActivity) this.activity;
                // Same NO_POSITION check as the broadband branch; on -1 nothing below runs.
                final int currentPosition2 = electricityViewHolder.getBindingAdapterPosition();
                if (currentPosition2 != -1) {
                    String strID2 = "ID: " + ((RechargeReportItem) this.items.get(currentPosition2)).getID();
                    // The label again counts from the position argument: position 0 gives "POS:
                    // 1".
                    String strPosition2 = "POS: " + (position + 1);
                    electricityViewHolder.recordIdView.setText(strID2);
                    electricityViewHolder.positionView.setText(strPosition2);
                    electricityViewHolder.dateView.setText(((RechargeReportItem) this.items.get(currentPosition2)).getSDate());
                    electricityViewHolder.sTimeView.setText(((RechargeReportItem) this.items.get(currentPosition2)).getSTime());
                    electricityViewHolder.rTimeView.setText(((RechargeReportItem) this.items.get(currentPosition2)).getRTime());
                    electricityViewHolder.mobileView.setText(((RechargeReportItem) this.items.get(currentPosition2)).getMobileNumber());
                    electricityViewHolder.transactionIdView.setText(((RechargeReportItem) this.items.get(currentPosition2)).getOperatorTransactionID());
                    // Locale.ROOT upper-casing lets mixed-case statuses match; unmatched values
                    // fall to the pending colours below.
                    switch (((RechargeReportItem) this.items.get(currentPosition2)).getStatus().toUpperCase(java.util.Locale.ROOT)) {
                        case "REFUND":
                            electricityViewHolder.statusView.setTextColor(Color.parseColor(electricityActivity.settings.getRefundTextColor()));
                            electricityViewHolder.statusView.setBackgroundColor(Color.parseColor(electricityActivity.settings.getRefundBackgroundColor()));
                            electricityViewHolder.mainLayout.setBackgroundColor(Color.parseColor(electricityActivity.settings.getRefundBackgroundColor()));
                            break;
                        case "SUCCESS":
                            electricityViewHolder.statusView.setTextColor(Color.parseColor(electricityActivity.settings.getSuccessTextColor()));
                            electricityViewHolder.statusView.setBackgroundColor(Color.parseColor(electricityActivity.settings.getSuccessBackgroundColor()));
                            electricityViewHolder.mainLayout.setBackgroundColor(Color.parseColor(electricityActivity.settings.getSuccessBackgroundColor()));
                            break;
                        case "SUSPENSE":
                            electricityViewHolder.statusView.setTextColor(Color.parseColor(electricityActivity.settings.getSuspenseTextColor()));
                            electricityViewHolder.statusView.setBackgroundColor(Color.parseColor(electricityActivity.settings.getSuspenseBackgroundColor()));
                            electricityViewHolder.mainLayout.setBackgroundColor(Color.parseColor(electricityActivity.settings.getSuspenseBackgroundColor()));
                            break;
                        case "FAILURE":
                            electricityViewHolder.statusView.setTextColor(Color.parseColor(electricityActivity.settings.getFailureTextColor()));
                            electricityViewHolder.statusView.setBackgroundColor(Color.parseColor(electricityActivity.settings.getFailureBackgroundColor()));
                            electricityViewHolder.mainLayout.setBackgroundColor(Color.parseColor(electricityActivity.settings.getFailureBackgroundColor()));
                            break;
                        default: //PENDING
                            electricityViewHolder.statusView.setTextColor(Color.parseColor(electricityActivity.settings.getPendingTextColor()));
                            electricityViewHolder.statusView.setBackgroundColor(Color.parseColor(electricityActivity.settings.getPendingBackgroundColor()));
                            electricityViewHolder.mainLayout.setBackgroundColor(Color.parseColor(electricityActivity.settings.getPendingBackgroundColor()));
                            break;
                    }
                    electricityViewHolder.statusView.setText(" " + ((RechargeReportItem) this.items.get(currentPosition2)).getStatus() + " ");
                    electricityViewHolder.amountView.setText(String.valueOf(((RechargeReportItem) this.items.get(currentPosition2)).getAmount()));
                    electricityViewHolder.userBalanceView.setText(String.valueOf(((RechargeReportItem) this.items.get(currentPosition2)).getUserBalance()));
                    if (((RechargeReportItem) this.items.get(currentPosition2)).isDMR()) {
                        electricityViewHolder.balanceTypeView.setBackgroundColor(Color.parseColor(electricityActivity.settings.getDMRBalanceBackgroundColor()));
                        electricityViewHolder.balanceTypeView.setTextColor(Color.parseColor(electricityActivity.settings.getDMRBalanceTextColor()));
                        electricityViewHolder.balanceTypeView.setText(" DMR ");
                    } else {
                        electricityViewHolder.balanceTypeView.setBackgroundColor(Color.parseColor(electricityActivity.settings.getNormalBalanceBackgroundColor()));
                        electricityViewHolder.balanceTypeView.setTextColor(Color.parseColor(electricityActivity.settings.getNormalBalanceTextColor()));
                        electricityViewHolder.balanceTypeView.setText(" NORMAL ");
                    }
                    // Exact-case match on the operator name; only "MONEYTRANSFER" switches to the
                    // bank logo and bank text.
                    if (String.valueOf(((RechargeReportItem) this.items.get(currentPosition2)).getOperatorName()).equals("MONEYTRANSFER")) {
                        String str4 = electricityActivity.getResources().getString(R.string.domain_name) + "Content/banklogos/" + ((RechargeReportItem) this.items.get(currentPosition2)).getField3() + ".png";
                        Glide.with(this.context).load(str4).into(electricityViewHolder.operatorImage);
                        electricityViewHolder.field3View.setText(((RechargeReportItem) this.items.get(currentPosition2)).getField3() + " - " + ((RechargeReportItem) this.items.get(currentPosition2)).getField1());
                    } else {
                        // Reset so recycled electricity rows do not show stale bank text.
                        electricityViewHolder.field3View.setText("");
                        Glide.with(this.context).load(((RechargeReportItem) this.items.get(currentPosition2)).getOperatorImageURL()).into(electricityViewHolder.operatorImage);
                    }
                    // Electricity rows use RechargeReportClickListener, with 0 for the complaint
                    // button and 1 for the details button, both holding the bind-time position.
                    electricityViewHolder.complaintButton.setOnClickListener(new RechargeReportClickListener(this, currentPosition2, 0));
                    // Share uses the same listener class as the other branches, with constant 11
                    // for this branch.
                    electricityViewHolder.shareButton.setOnClickListener(new ActionClickListener2(this, electricityViewHolder, 11));
                    electricityViewHolder.detailsButton.setOnClickListener(new RechargeReportClickListener(this, currentPosition2, 1));
                    return;
                }
                return;
            // Money-transfer rows differ from the others only in the date line and the listener
            // class; colours come from appSettings.
            case 2:
                RechargeReportRowHolder moneyTransferViewHolder = (RechargeReportRowHolder) holder;
                MoneyTransferActivity moneyTransferActivity = (MoneyTransferActivity) this.activity;
                final int currentPosition3 = moneyTransferViewHolder.getBindingAdapterPosition();
                if (currentPosition3 != -1) {
                    String strID3 = "ID: " + ((RechargeReportItem) this.items.get(currentPosition3)).getID();
                    String strPosition3 = "POS: " + (position + 1);
                    moneyTransferViewHolder.recordIdView.setText(strID3);
                    moneyTransferViewHolder.positionView.setText(strPosition3);
                    // The date line appends the record ID: an SDate of "01-02" with ID 7 shows as
                    // "01-02 ID:7", while recordIdView also shows "ID: 7".
                    String dateText = ((RechargeReportItem) this.items.get(currentPosition3)).getSDate() + " ID:" + ((RechargeReportItem) this.items.get(currentPosition3)).getID();
                    moneyTransferViewHolder.dateView.setText(dateText);
                    moneyTransferViewHolder.sTimeView.setText(((RechargeReportItem) this.items.get(currentPosition3)).getSTime());
                    moneyTransferViewHolder.rTimeView.setText(((RechargeReportItem) this.items.get(currentPosition3)).getRTime());
                    moneyTransferViewHolder.mobileView.setText(((RechargeReportItem) this.items.get(currentPosition3)).getMobileNumber());
                    moneyTransferViewHolder.transactionIdView.setText(((RechargeReportItem) this.items.get(currentPosition3)).getOperatorTransactionID());
                    // Same status matching as the other branches, reading colours from
                    // appSettings.
                    switch (((RechargeReportItem) this.items.get(currentPosition3)).getStatus().toUpperCase(java.util.Locale.ROOT)) {
                        case "REFUND":
                            moneyTransferViewHolder.statusView.setTextColor(Color.parseColor(moneyTransferActivity.appSettings.getRefundTextColor()));
                            moneyTransferViewHolder.statusView.setBackgroundColor(Color.parseColor(moneyTransferActivity.appSettings.getRefundBackgroundColor()));
                            moneyTransferViewHolder.mainLayout.setBackgroundColor(Color.parseColor(moneyTransferActivity.appSettings.getRefundBackgroundColor()));
                            break;
                        case "SUCCESS":
                            moneyTransferViewHolder.statusView.setTextColor(Color.parseColor(moneyTransferActivity.appSettings.getSuccessTextColor()));
                            moneyTransferViewHolder.statusView.setBackgroundColor(Color.parseColor(moneyTransferActivity.appSettings.getSuccessBackgroundColor()));
                            moneyTransferViewHolder.mainLayout.setBackgroundColor(Color.parseColor(moneyTransferActivity.appSettings.getSuccessBackgroundColor()));
                            break;
                        case "SUSPENSE":
                            moneyTransferViewHolder.statusView.setTextColor(Color.parseColor(moneyTransferActivity.appSettings.getSuspenseTextColor()));
                            moneyTransferViewHolder.statusView.setBackgroundColor(Color.parseColor(moneyTransferActivity.appSettings.getSuspenseBackgroundColor()));
                            moneyTransferViewHolder.mainLayout.setBackgroundColor(Color.parseColor(moneyTransferActivity.appSettings.getSuspenseBackgroundColor()));
                            break;
                        case "FAILURE":
                            moneyTransferViewHolder.statusView.setTextColor(Color.parseColor(moneyTransferActivity.appSettings.getFailureTextColor()));
                            moneyTransferViewHolder.statusView.setBackgroundColor(Color.parseColor(moneyTransferActivity.appSettings.getFailureBackgroundColor()));
                            moneyTransferViewHolder.mainLayout.setBackgroundColor(Color.parseColor(moneyTransferActivity.appSettings.getFailureBackgroundColor()));
                            break;
                        default: //PENDING
                            moneyTransferViewHolder.statusView.setTextColor(Color.parseColor(moneyTransferActivity.appSettings.getPendingTextColor()));
                            moneyTransferViewHolder.statusView.setBackgroundColor(Color.parseColor(moneyTransferActivity.appSettings.getPendingBackgroundColor()));
                            moneyTransferViewHolder.mainLayout.setBackgroundColor(Color.parseColor(moneyTransferActivity.appSettings.getPendingBackgroundColor()));
                            break;
                    }
                    moneyTransferViewHolder.statusView.setText(" " + ((RechargeReportItem) this.items.get(currentPosition3)).getStatus() + " ");
                    moneyTransferViewHolder.amountView.setText(String.valueOf(((RechargeReportItem) this.items.get(currentPosition3)).getAmount()));
                    moneyTransferViewHolder.userBalanceView.setText(String.valueOf(((RechargeReportItem) this.items.get(currentPosition3)).getUserBalance()));
                    if (((RechargeReportItem) this.items.get(currentPosition3)).isDMR()) {
                        moneyTransferViewHolder.balanceTypeView.setBackgroundColor(Color.parseColor(moneyTransferActivity.appSettings.getDMRBalanceBackgroundColor()));
                        moneyTransferViewHolder.balanceTypeView.setTextColor(Color.parseColor(moneyTransferActivity.appSettings.getDMRBalanceTextColor()));
                        moneyTransferViewHolder.balanceTypeView.setText(" DMR ");
                    } else {
                        moneyTransferViewHolder.balanceTypeView.setBackgroundColor(Color.parseColor(moneyTransferActivity.appSettings.getNormalBalanceBackgroundColor()));
                        moneyTransferViewHolder.balanceTypeView.setTextColor(Color.parseColor(moneyTransferActivity.appSettings.getNormalBalanceTextColor()));
                        moneyTransferViewHolder.balanceTypeView.setText(" NORMAL ");
                    }
                    // Exact-case comparison, as in the other branches; any other name uses the
                    // item's own operator image URL.
                    if (String.valueOf(((RechargeReportItem) this.items.get(currentPosition3)).getOperatorName()).equals("MONEYTRANSFER")) {
                        String str5 = moneyTransferActivity.getResources().getString(R.string.domain_name) + "Content/banklogos/" + ((RechargeReportItem) this.items.get(currentPosition3)).getField3() + ".png";
                        Glide.with(this.context).load(str5).into(moneyTransferViewHolder.operatorImage);
                        moneyTransferViewHolder.field3View.setText(((RechargeReportItem) this.items.get(currentPosition3)).getField3() + " - " + ((RechargeReportItem) this.items.get(currentPosition3)).getField1());
                    } else {
                        moneyTransferViewHolder.field3View.setText("");
                        Glide.with(this.context).load(((RechargeReportItem) this.items.get(currentPosition3)).getOperatorImageURL()).into(moneyTransferViewHolder.operatorImage);
                    }
                    // Money-transfer rows attach ReportItemClickListener, with 0 for complaint and
                    // 1 for details, and the position captured at bind time.
                    moneyTransferViewHolder.complaintButton.setOnClickListener(new ReportItemClickListener(this, currentPosition3, 0));
                    // Share gets the holder and constant 14.
                    moneyTransferViewHolder.shareButton.setOnClickListener(new ActionClickListener2(this, moneyTransferViewHolder, 14));
                    moneyTransferViewHolder.detailsButton.setOnClickListener(new ReportItemClickListener(this, currentPosition3, 1));
                    return;
                }
                return;
            // Postpaid rows, used for every viewType other than 0, 1 and 2, read colours from
            // PostpaidRechargeActivity.settings.
            default:
                RechargeReportRowHolder postpaidViewHolder = (RechargeReportRowHolder) holder;
                PostpaidRechargeActivity postpaidActivity = (PostpaidRechargeActivity) this.activity;
                // The binding position is checked against -1 before any item access.
                final int currentPosition4 = postpaidViewHolder.getBindingAdapterPosition();
                if (currentPosition4 != -1) {
                    String strID4 = "ID: " + ((RechargeReportItem) this.items.get(currentPosition4)).getID();
                    String strPosition4 = "POS: " + (position + 1);
                    postpaidViewHolder.recordIdView.setText(strID4);
                    postpaidViewHolder.positionView.setText(strPosition4);
                    postpaidViewHolder.dateView.setText(((RechargeReportItem) this.items.get(currentPosition4)).getSDate());
                    postpaidViewHolder.sTimeView.setText(((RechargeReportItem) this.items.get(currentPosition4)).getSTime());
                    postpaidViewHolder.rTimeView.setText(((RechargeReportItem) this.items.get(currentPosition4)).getRTime());
                    postpaidViewHolder.mobileView.setText(((RechargeReportItem) this.items.get(currentPosition4)).getMobileNumber());
                    postpaidViewHolder.transactionIdView.setText(((RechargeReportItem) this.items.get(currentPosition4)).getOperatorTransactionID());
                    // Status upper-cased with Locale.ROOT; statuses not listed fall through to the
                    // pending colours.
                    switch (((RechargeReportItem) this.items.get(currentPosition4)).getStatus().toUpperCase(java.util.Locale.ROOT)) {
                        case "REFUND":
                            postpaidViewHolder.statusView.setTextColor(Color.parseColor(postpaidActivity.settings.getRefundTextColor()));
                            postpaidViewHolder.statusView.setBackgroundColor(Color.parseColor(postpaidActivity.settings.getRefundBackgroundColor()));
                            postpaidViewHolder.mainLayout.setBackgroundColor(Color.parseColor(postpaidActivity.settings.getRefundBackgroundColor()));
                            break;
                        case "SUCCESS":
                            postpaidViewHolder.statusView.setTextColor(Color.parseColor(postpaidActivity.settings.getSuccessTextColor()));
                            postpaidViewHolder.statusView.setBackgroundColor(Color.parseColor(postpaidActivity.settings.getSuccessBackgroundColor()));
                            postpaidViewHolder.mainLayout.setBackgroundColor(Color.parseColor(postpaidActivity.settings.getSuccessBackgroundColor()));
                            break;
                        case "SUSPENSE":
                            postpaidViewHolder.statusView.setTextColor(Color.parseColor(postpaidActivity.settings.getSuspenseTextColor()));
                            postpaidViewHolder.statusView.setBackgroundColor(Color.parseColor(postpaidActivity.settings.getSuspenseBackgroundColor()));
                            postpaidViewHolder.mainLayout.setBackgroundColor(Color.parseColor(postpaidActivity.settings.getSuspenseBackgroundColor()));
                            break;
                        case "FAILURE":
                            postpaidViewHolder.statusView.setTextColor(Color.parseColor(postpaidActivity.settings.getFailureTextColor()));
                            postpaidViewHolder.statusView.setBackgroundColor(Color.parseColor(postpaidActivity.settings.getFailureBackgroundColor()));
                            postpaidViewHolder.mainLayout.setBackgroundColor(Color.parseColor(postpaidActivity.settings.getFailureBackgroundColor()));
                            break;
                        default: //PENDING
                            postpaidViewHolder.statusView.setTextColor(Color.parseColor(postpaidActivity.settings.getPendingTextColor()));
                            postpaidViewHolder.statusView.setBackgroundColor(Color.parseColor(postpaidActivity.settings.getPendingBackgroundColor()));
                            postpaidViewHolder.mainLayout.setBackgroundColor(Color.parseColor(postpaidActivity.settings.getPendingBackgroundColor()));
                            break;
                    }
                    postpaidViewHolder.statusView.setText(" " + ((RechargeReportItem) this.items.get(currentPosition4)).getStatus() + " ");
                    postpaidViewHolder.amountView.setText(String.valueOf(((RechargeReportItem) this.items.get(currentPosition4)).getAmount()));
                    postpaidViewHolder.userBalanceView.setText(String.valueOf(((RechargeReportItem) this.items.get(currentPosition4)).getUserBalance()));
                    if (((RechargeReportItem) this.items.get(currentPosition4)).isDMR()) {
                        postpaidViewHolder.balanceTypeView.setBackgroundColor(Color.parseColor(postpaidActivity.settings.getDMRBalanceBackgroundColor()));
                        postpaidViewHolder.balanceTypeView.setTextColor(Color.parseColor(postpaidActivity.settings.getDMRBalanceTextColor()));
                        postpaidViewHolder.balanceTypeView.setText(" DMR ");
                    } else {
                        postpaidViewHolder.balanceTypeView.setBackgroundColor(Color.parseColor(postpaidActivity.settings.getNormalBalanceBackgroundColor()));
                        postpaidViewHolder.balanceTypeView.setTextColor(Color.parseColor(postpaidActivity.settings.getNormalBalanceTextColor()));
                        postpaidViewHolder.balanceTypeView.setText(" NORMAL ");
                    }
                    // Only an exact "MONEYTRANSFER" name loads the bank logo built from
                    // domain_name and field3.
                    if (String.valueOf(((RechargeReportItem) this.items.get(currentPosition4)).getOperatorName()).equals("MONEYTRANSFER")) {
                        String str6 = postpaidActivity.getResources().getString(R.string.domain_name) + "Content/banklogos/" + ((RechargeReportItem) this.items.get(currentPosition4)).getField3() + ".png";
                        Glide.with(this.context).load(str6).into(postpaidViewHolder.operatorImage);
                        postpaidViewHolder.field3View.setText(((RechargeReportItem) this.items.get(currentPosition4)).getField3() + " - " + ((RechargeReportItem) this.items.get(currentPosition4)).getField1());
                    } else {
                        postpaidViewHolder.field3View.setText("");
                        Glide.with(this.context).load(((RechargeReportItem) this.items.get(currentPosition4)).getOperatorImageURL()).into(postpaidViewHolder.operatorImage);
                    }
                    // The share listener is set before the other two here. Each button holds its
                    // own listener, so the order has no effect.
                    postpaidViewHolder.shareButton.setOnClickListener(new ActionClickListener2(this, postpaidViewHolder, 19));
                    // Postpaid rows use RechargeReportClickHandler, with 0 for complaint and 1 for
                    // details, each holding the bind-time position.
                    postpaidViewHolder.complaintButton.setOnClickListener(new RechargeReportClickHandler(this, currentPosition4, 0));
                    postpaidViewHolder.detailsButton.setOnClickListener(new RechargeReportClickHandler(this, currentPosition4, 1));
                    return;
                }
                // No-position case: the holder is left untouched.
                return;
        }
    }

}
