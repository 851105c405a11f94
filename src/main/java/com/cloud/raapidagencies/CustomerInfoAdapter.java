/*
 * Adapts one of five data sources to a RecyclerView: add-balance request lists, EMS pay and
 * payment report lists, payment request lists, or a single DTH customer record. The viewType fixed
 * at construction is switched on in onCreateViewHolder, onBindViewHolder and getItemCount, and
 * selects the inflated layout, the holder class, how host and payload are cast, and how many rows
 * exist. Creation inflates a row and styles its header and value TextViews once, using the host
 * activity's settings and styler. Binding then fills the value views and recolours the status,
 * payment-type and balance badges for the item at the holder's binding position.
 */
package com.cloud.raapidagencies;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.w0_2;

import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import java.util.List;

/**
 * The adapter uses the raw RecyclerView.Adapter and ViewHolder types, so every holder and payload
 * access below is an unchecked cast whose target depends on viewType. If viewType does not match
 * the objects handed to the constructor, the constructor still succeeds. The mismatch only appears
 * as a ClassCastException at the first create, bind or count call.
 */
public final class CustomerInfoAdapter extends Adapter {

    // 0: add-balance requests, 1: EMS pay, 2: payments, 3: payment requests, otherwise DTH customer info
    public final int viewType;
    /**
     * Holds the owning activity in modes 0 to 3, and each branch casts it to one concrete type:
     * AddBalanceRequestActivity for 0, EMSPayActivity for 1, PaymentActivity for 2 and
     * PaymentRequestActivity for 3. In mode 4 it holds the single CustomerInfoReportItem that the
     * default bind branch displays.
     */
    public final Object host;
    /**
     * Holds the report list in modes 0 to 3. It is read as PaymentRequestReportItem for 0 and 3
     * and as PaymentReportItem for 1 and 2, and its size is the row count. In mode 4 it holds the
     * Context, used only to obtain the LayoutInflater for the DTH row.
     */
    public final Object payload;

    /**
     * Builds a list-backed adapter, so viewType must be 0 to 3 and activity must be the concrete
     * type that mode casts to. A value outside 0 to 3 reaches the default branches, which cast the
     * activity to CustomerInfoReportItem and this list to Context, and both casts fail. The list
     * reference is stored as given, so later changes to it are only shown after the caller
     * notifies the adapter.
     */
    public CustomerInfoAdapter(AppCompatActivity activity, List items, int viewType) {
        super();
        // viewType is final and assigned once, so every holder this adapter creates and binds
        // belongs to the same mode for the adapter's whole life.
        this.viewType = viewType;
        this.host = activity;
        this.payload = items;
    }

    /**
     * Builds the single-record DTH mode. viewType is fixed at 4, so every switch below takes its
     * default branch and getItemCount reports one row. The roles of the two fields are reversed
     * compared with the list constructor: host carries the record and payload carries the Context.
     */
    public CustomerInfoAdapter(Context context, CustomerInfoReportItem customerInfoReportItem) {
        super();
        this.viewType = 4;
        this.host = customerInfoReportItem;
        this.payload = context;
    }



    /**
     * Builds a holder for the current mode and styles every header and value view once, so binding
     * only needs to set text, colours and listeners. Header TextViews stay in locals rather than
     * in the holder because binding never writes to them. The viewTypeParam supplied by
     * RecyclerView is ignored, and because getItemViewType is not overridden, all rows of one
     * adapter get the same kind of holder.
     */
    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewTypeParam) {
        // Each case here must stay in step with the case of the same number in onBindViewHolder
        // and getItemCount. Every bind branch casts the holder to the class that the matching
        // create branch built.
        switch (this.viewType) {
            case 0: {
                // Inflating with attachToRoot set to false lets the parent supply layout params
                // while leaving the view unattached. RecyclerView attaches the view itself and
                // throws if the view already has a parent.
                View itemView = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.paymentrequestreportlayout, parent, false);
                // Modes 0 and 3 both build this holder type from the payment request layout. This
                // branch assigns every view field that the mode-0 bind branch later reads before
                // it returns.
                AddBalanceRequestViewHolder holder = new AddBalanceRequestViewHolder(itemView);
                // mainLayout is the outer row container. Binding recolours its background by
                // status, and the share action receives it, so it has to be assigned before any
                // bind.
                holder.mainLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_PaymentRequestReportLayout_Main);
                // The cast ties mode 0 to an AddBalanceRequestActivity host. That activity's
                // settings and styler supply every colour, size and style used in this branch.
                AddBalanceRequestActivity host = (AddBalanceRequestActivity) this.host;
                // Each w0_2.e call takes the previous call's result as an argument, so the main →
                // header → content chain has to keep this order. The returned value is cast to the
                // view type that the following code expects.
                RelativeLayout headerLayout = (RelativeLayout) w0_2.e(host.settings, holder.mainLayout, itemView, R.id.relativeLayout_PaymentRequestReportLayout_Header);
                holder.contentLayout = (RelativeLayout) w0_2.e(host.settings, headerLayout, itemView, R.id.relativeLayout_PaymentRequestReportLayout_Content);
                // Color.parseColor throws IllegalArgumentException when the configured report
                // background string is not a colour format it accepts. A malformed settings value
                // therefore makes row creation fail instead of falling back to a default.
                holder.contentLayout.setBackgroundColor(Color.parseColor(host.settings.getReportBackgroundColor()));
                // The footer layout is found directly on itemView and is used only as an argument
                // to the call that yields the date header.
                RelativeLayout footerLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_PaymentRequestReportLayout_Footer);
                // The date header is the last view reached through the chained calls; every header
                // after it is looked up directly on itemView.
                TextView dateHeader = (TextView) w0_2.e(host.settings, footerLayout, itemView, R.id.textView_PaymentRequestReportLayout_Date);
                // Headers receive the header colour, size and style from settings, and value views
                // further down receive the body variants. The host's styler applies both from the
                // same settings object.
                host.styler.applyTextStyle(dateHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                // Each remaining header label gets a find-and-style pair with identical header
                // arguments. A column added to the layout needs its own pair here, or the new
                // header is left without this styling.
                TextView balanceTypeHeader = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_BalanceType);
                host.styler.applyTextStyle(balanceTypeHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView fromUserIDHeader = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_FUserID);
                host.styler.applyTextStyle(fromUserIDHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView toUserIDHeader = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_TUserID);
                host.styler.applyTextStyle(toUserIDHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView amountHeader = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_Amount);
                host.styler.applyTextStyle(amountHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView fromBankHeader = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_FBankDetails);
                host.styler.applyTextStyle(fromBankHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView toBankHeader = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_TBankDetails);
                host.styler.applyTextStyle(toBankHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView modesHeader = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_ModesOfPayment);
                host.styler.applyTextStyle(modesHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView referenceHeader = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_ReferenceNumber);
                host.styler.applyTextStyle(referenceHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView statusHeader = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_Status);
                host.styler.applyTextStyle(statusHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView remarksHeader = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_Remarks);
                host.styler.applyTextStyle(remarksHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                // From here on each value TextView is kept in the holder, because onBindViewHolder
                // writes item data into exactly these fields. A field left unassigned here would
                // throw a NullPointerException when the row is first bound.
                holder.recordIDView = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_RecordID);
                host.styler.applyTextStyle(holder.recordIDView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                // positionView receives the "POS: n" label at bind time and is styled like any
                // body value.
                holder.positionView = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_Position);
                host.styler.applyTextStyle(holder.positionView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.dateView = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_DateV);
                host.styler.applyTextStyle(holder.dateView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                // balanceTypeView gets its body styling here, but every bind then sets its text
                // and background colours from the DMR or normal balance settings.
                holder.balanceTypeView = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_BalanceTypeV);
                host.styler.applyTextStyle(holder.balanceTypeView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.fromUserIDView = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_FUserIDV);
                host.styler.applyTextStyle(holder.fromUserIDView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.toUserIDView = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_TUserIDV);
                host.styler.applyTextStyle(holder.toUserIDView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.amountView = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_AmountV);
                host.styler.applyTextStyle(holder.amountView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.fromBankView = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_FBankDetailsV);
                host.styler.applyTextStyle(holder.fromBankView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.toBankView = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_TBankDetailsV);
                host.styler.applyTextStyle(holder.toBankView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.modesView = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_ModesOfPaymentV);
                host.styler.applyTextStyle(holder.modesView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.referenceView = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_ReferenceNumberV);
                host.styler.applyTextStyle(holder.referenceView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                // statusView is styled here with the body arguments, but every bind sets its text
                // colour and background from the status-specific settings. Because binding runs
                // after creation, those colours are the ones that end up on screen.
                holder.statusView = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_StatusV);
                host.styler.applyTextStyle(holder.statusView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.remarksView = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_RemarksV);
                host.styler.applyTextStyle(holder.remarksView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                // The status-check button exists only in the payment request layout used by modes
                // 0 and 3. Whether it is visible is decided on each bind, not here.
                holder.statusCheckButton = (MaterialButton) itemView.findViewById(R.id.materialButton_PaymentRequestReportLayout_StatusCheck);
                holder.shareButton = (MaterialButton) itemView.findViewById(R.id.materialButton_PaymentRequestReportLayout_Share);
                return holder;
            }
            // EMS pay mode uses the payment report layout, which has transaction details, discount
            // percentage, discount amount, total, payment type and reason columns in place of the
            // bank, mode and reference columns. No status-check button is looked up in this
            // branch.
            case 1: {
                View itemView = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.paymentreportlayout, parent, false);
                // Modes 1 and 2 share this holder type and layout, so the view ids looked up here
                // must also exist for the mode-2 branch.
                EmsPayViewHolder holder = new EmsPayViewHolder(itemView);
                holder.mainLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_PaymentReportLayout_Main);
                // Casting to EMSPayActivity means this activity's settings and styler decide the
                // look of each row. The same layout bound in mode 2 takes its look from a
                // PaymentActivity instead.
                EMSPayActivity host = (EMSPayActivity) this.host;
                RelativeLayout headerLayout = (RelativeLayout) w0_2.e(host.settings, holder.mainLayout, itemView, R.id.relativeLayout_PaymentReportLayout_Header);
                holder.contentLayout = (RelativeLayout) w0_2.e(host.settings, headerLayout, itemView, R.id.relativeLayout_PaymentReportLayout_Content);
                holder.contentLayout.setBackgroundColor(Color.parseColor(host.settings.getReportBackgroundColor()));
                RelativeLayout footerLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_PaymentReportLayout_Footer);
                TextView dateHeader = (TextView) w0_2.e(host.settings, footerLayout, itemView, R.id.textView_PaymentReportLayout_Date);
                host.styler.applyTextStyle(dateHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView balanceTypeHeader = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_BalanceType);
                host.styler.applyTextStyle(balanceTypeHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView fromUserIDHeader = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_FUserID);
                host.styler.applyTextStyle(fromUserIDHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView toUserIDHeader = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_TUserID);
                host.styler.applyTextStyle(toUserIDHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView transactionDetailsHeader = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_TransactionDetails);
                host.styler.applyTextStyle(transactionDetailsHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView amountHeader = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_Amount);
                host.styler.applyTextStyle(amountHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView discountPercentageHeader = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_DiscountPercentage);
                host.styler.applyTextStyle(discountPercentageHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView discountAmountHeader = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_DiscountAmount);
                host.styler.applyTextStyle(discountAmountHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView totalAmountHeader = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_TotalAmount);
                host.styler.applyTextStyle(totalAmountHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView statusHeader = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_Status);
                host.styler.applyTextStyle(statusHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView paymentTypeHeader = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_PaymentType);
                host.styler.applyTextStyle(paymentTypeHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView reasonHeader = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_Reason);
                host.styler.applyTextStyle(reasonHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView remarksHeader = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_Remarks);
                host.styler.applyTextStyle(remarksHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                // Value views for this layout follow, each body-styled. transactionDetailsView,
                // the discount views, totalAmountView, paymentTypeView and reasonView are the
                // fields specific to the payment report holder.
                holder.recordIDView = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_RecordID);
                host.styler.applyTextStyle(holder.recordIDView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.positionView = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_Position);
                host.styler.applyTextStyle(holder.positionView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.dateView = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_DateV);
                host.styler.applyTextStyle(holder.dateView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.balanceTypeView = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_BalanceTypeV);
                host.styler.applyTextStyle(holder.balanceTypeView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.fromUserIDView = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_FUserIDV);
                host.styler.applyTextStyle(holder.fromUserIDView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.toUserIDView = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_TUserIDV);
                host.styler.applyTextStyle(holder.toUserIDView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.transactionDetailsView = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_TransactionDetailsV);
                host.styler.applyTextStyle(holder.transactionDetailsView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.amountView = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_AmountV);
                host.styler.applyTextStyle(holder.amountView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.discountPercentageView = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_DiscountPercentageV);
                host.styler.applyTextStyle(holder.discountPercentageView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.discountAmountView = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_DiscountAmountV);
                host.styler.applyTextStyle(holder.discountAmountView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.totalAmountView = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_TotalAmountV);
                host.styler.applyTextStyle(holder.totalAmountView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.statusView = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_StatusV);
                host.styler.applyTextStyle(holder.statusView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                // paymentTypeView is body-styled here, but binding recolours it as a credit or
                // debit badge, just as statusView is recoloured in the request modes.
                holder.paymentTypeView = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_PaymentTypeV);
                host.styler.applyTextStyle(holder.paymentTypeView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.reasonView = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_ReasonV);
                host.styler.applyTextStyle(holder.reasonView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.remarksView = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_RemarksV);
                host.styler.applyTextStyle(holder.remarksView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                // The share button is the only button wired in this layout; the bind branch for
                // modes 1 and 2 attaches its click listener.
                holder.shareButton = (MaterialButton) itemView.findViewById(R.id.materialButton_PaymentReportLayout_Share);
                return holder;
            }
            // Mode 2 repeats mode 1 line for line except for the cast to PaymentActivity. Because
            // both branches read the same layout ids, a change to those ids has to be applied in
            // both.
            case 2: {
                View itemView = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.paymentreportlayout, parent, false);
                EmsPayViewHolder holder = new EmsPayViewHolder(itemView);
                holder.mainLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_PaymentReportLayout_Main);
                // PaymentActivity exposes its settings through a field named settings, like
                // EMSPayActivity. Mode 3's host uses a field named appSettings instead.
                PaymentActivity host = (PaymentActivity) this.host;
                RelativeLayout headerLayout = (RelativeLayout) w0_2.e(host.settings, holder.mainLayout, itemView, R.id.relativeLayout_PaymentReportLayout_Header);
                holder.contentLayout = (RelativeLayout) w0_2.e(host.settings, headerLayout, itemView, R.id.relativeLayout_PaymentReportLayout_Content);
                holder.contentLayout.setBackgroundColor(Color.parseColor(host.settings.getReportBackgroundColor()));
                RelativeLayout footerLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_PaymentReportLayout_Footer);
                TextView dateHeader = (TextView) w0_2.e(host.settings, footerLayout, itemView, R.id.textView_PaymentReportLayout_Date);
                host.styler.applyTextStyle(dateHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView balanceTypeHeader = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_BalanceType);
                host.styler.applyTextStyle(balanceTypeHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView fromUserIDHeader = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_FUserID);
                host.styler.applyTextStyle(fromUserIDHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView toUserIDHeader = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_TUserID);
                host.styler.applyTextStyle(toUserIDHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView transactionDetailsHeader = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_TransactionDetails);
                host.styler.applyTextStyle(transactionDetailsHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView amountHeader = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_Amount);
                host.styler.applyTextStyle(amountHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView discountPercentageHeader = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_DiscountPercentage);
                host.styler.applyTextStyle(discountPercentageHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView discountAmountHeader = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_DiscountAmount);
                host.styler.applyTextStyle(discountAmountHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView totalAmountHeader = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_TotalAmount);
                host.styler.applyTextStyle(totalAmountHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView statusHeader = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_Status);
                host.styler.applyTextStyle(statusHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView paymentTypeHeader = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_PaymentType);
                host.styler.applyTextStyle(paymentTypeHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView reasonHeader = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_Reason);
                host.styler.applyTextStyle(reasonHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                TextView remarksHeader = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_Remarks);
                host.styler.applyTextStyle(remarksHeader, "", host.settings.getHeaderTextColor(), host.settings.getHeaderTextSize(), host.settings.getHeaderTextStyle());
                holder.recordIDView = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_RecordID);
                host.styler.applyTextStyle(holder.recordIDView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.positionView = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_Position);
                host.styler.applyTextStyle(holder.positionView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.dateView = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_DateV);
                host.styler.applyTextStyle(holder.dateView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.balanceTypeView = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_BalanceTypeV);
                host.styler.applyTextStyle(holder.balanceTypeView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.fromUserIDView = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_FUserIDV);
                host.styler.applyTextStyle(holder.fromUserIDView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.toUserIDView = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_TUserIDV);
                host.styler.applyTextStyle(holder.toUserIDView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.transactionDetailsView = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_TransactionDetailsV);
                host.styler.applyTextStyle(holder.transactionDetailsView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.amountView = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_AmountV);
                host.styler.applyTextStyle(holder.amountView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.discountPercentageView = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_DiscountPercentageV);
                host.styler.applyTextStyle(holder.discountPercentageView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.discountAmountView = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_DiscountAmountV);
                host.styler.applyTextStyle(holder.discountAmountView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.totalAmountView = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_TotalAmountV);
                host.styler.applyTextStyle(holder.totalAmountView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.statusView = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_StatusV);
                host.styler.applyTextStyle(holder.statusView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.paymentTypeView = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_PaymentTypeV);
                host.styler.applyTextStyle(holder.paymentTypeView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.reasonView = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_ReasonV);
                host.styler.applyTextStyle(holder.reasonView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.remarksView = (TextView) itemView.findViewById(R.id.textView_PaymentReportLayout_RemarksV);
                host.styler.applyTextStyle(holder.remarksView, "", host.settings.getBodyTextColor(), host.settings.getBodyTextSize(), host.settings.getBodyTextStyle());
                holder.shareButton = (MaterialButton) itemView.findViewById(R.id.materialButton_PaymentReportLayout_Share);
                return holder;
            }
            // Mode 3 uses the same layout and holder as mode 0. The host is a
            // PaymentRequestActivity, whose configuration is read through appSettings rather than
            // settings.
            case 3: {
                View itemView = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.paymentrequestreportlayout, parent, false);
                AddBalanceRequestViewHolder holder = new AddBalanceRequestViewHolder(itemView);
                holder.mainLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_PaymentRequestReportLayout_Main);
                PaymentRequestActivity host = (PaymentRequestActivity) this.host;
                // The same main → header → content chain as in mode 0, fed with appSettings. The
                // order of the chained calls matters for the same reason as in mode 0.
                RelativeLayout headerLayout = (RelativeLayout) w0_2.e(host.appSettings, holder.mainLayout, itemView, R.id.relativeLayout_PaymentRequestReportLayout_Header);
                holder.contentLayout = (RelativeLayout) w0_2.e(host.appSettings, headerLayout, itemView, R.id.relativeLayout_PaymentRequestReportLayout_Content);
                // As in the other modes, a report background string that Color.parseColor cannot
                // read makes creation throw for every row.
                holder.contentLayout.setBackgroundColor(Color.parseColor(host.appSettings.getReportBackgroundColor()));
                RelativeLayout footerLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_PaymentRequestReportLayout_Footer);
                TextView dateHeader = (TextView) w0_2.e(host.appSettings, footerLayout, itemView, R.id.textView_PaymentRequestReportLayout_Date);
                host.styler.applyTextStyle(dateHeader, "", host.appSettings.getHeaderTextColor(), host.appSettings.getHeaderTextSize(), host.appSettings.getHeaderTextStyle());
                TextView balanceTypeHeader = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_BalanceType);
                host.styler.applyTextStyle(balanceTypeHeader, "", host.appSettings.getHeaderTextColor(), host.appSettings.getHeaderTextSize(), host.appSettings.getHeaderTextStyle());
                TextView fromUserIDHeader = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_FUserID);
                host.styler.applyTextStyle(fromUserIDHeader, "", host.appSettings.getHeaderTextColor(), host.appSettings.getHeaderTextSize(), host.appSettings.getHeaderTextStyle());
                TextView toUserIDHeader = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_TUserID);
                host.styler.applyTextStyle(toUserIDHeader, "", host.appSettings.getHeaderTextColor(), host.appSettings.getHeaderTextSize(), host.appSettings.getHeaderTextStyle());
                TextView amountHeader = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_Amount);
                host.styler.applyTextStyle(amountHeader, "", host.appSettings.getHeaderTextColor(), host.appSettings.getHeaderTextSize(), host.appSettings.getHeaderTextStyle());
                TextView fromBankHeader = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_FBankDetails);
                host.styler.applyTextStyle(fromBankHeader, "", host.appSettings.getHeaderTextColor(), host.appSettings.getHeaderTextSize(), host.appSettings.getHeaderTextStyle());
                TextView toBankHeader = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_TBankDetails);
                host.styler.applyTextStyle(toBankHeader, "", host.appSettings.getHeaderTextColor(), host.appSettings.getHeaderTextSize(), host.appSettings.getHeaderTextStyle());
                TextView modesHeader = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_ModesOfPayment);
                host.styler.applyTextStyle(modesHeader, "", host.appSettings.getHeaderTextColor(), host.appSettings.getHeaderTextSize(), host.appSettings.getHeaderTextStyle());
                TextView referenceHeader = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_ReferenceNumber);
                host.styler.applyTextStyle(referenceHeader, "", host.appSettings.getHeaderTextColor(), host.appSettings.getHeaderTextSize(), host.appSettings.getHeaderTextStyle());
                TextView statusHeader = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_Status);
                host.styler.applyTextStyle(statusHeader, "", host.appSettings.getHeaderTextColor(), host.appSettings.getHeaderTextSize(), host.appSettings.getHeaderTextStyle());
                TextView remarksHeader = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_Remarks);
                host.styler.applyTextStyle(remarksHeader, "", host.appSettings.getHeaderTextColor(), host.appSettings.getHeaderTextSize(), host.appSettings.getHeaderTextStyle());
                holder.recordIDView = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_RecordID);
                host.styler.applyTextStyle(holder.recordIDView, "", host.appSettings.getBodyTextColor(), host.appSettings.getBodyTextSize(), host.appSettings.getBodyTextStyle());
                holder.positionView = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_Position);
                host.styler.applyTextStyle(holder.positionView, "", host.appSettings.getBodyTextColor(), host.appSettings.getBodyTextSize(), host.appSettings.getBodyTextStyle());
                holder.dateView = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_DateV);
                host.styler.applyTextStyle(holder.dateView, "", host.appSettings.getBodyTextColor(), host.appSettings.getBodyTextSize(), host.appSettings.getBodyTextStyle());
                holder.balanceTypeView = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_BalanceTypeV);
                host.styler.applyTextStyle(holder.balanceTypeView, "", host.appSettings.getBodyTextColor(), host.appSettings.getBodyTextSize(), host.appSettings.getBodyTextStyle());
                holder.fromUserIDView = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_FUserIDV);
                host.styler.applyTextStyle(holder.fromUserIDView, "", host.appSettings.getBodyTextColor(), host.appSettings.getBodyTextSize(), host.appSettings.getBodyTextStyle());
                holder.toUserIDView = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_TUserIDV);
                host.styler.applyTextStyle(holder.toUserIDView, "", host.appSettings.getBodyTextColor(), host.appSettings.getBodyTextSize(), host.appSettings.getBodyTextStyle());
                holder.amountView = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_AmountV);
                host.styler.applyTextStyle(holder.amountView, "", host.appSettings.getBodyTextColor(), host.appSettings.getBodyTextSize(), host.appSettings.getBodyTextStyle());
                holder.fromBankView = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_FBankDetailsV);
                host.styler.applyTextStyle(holder.fromBankView, "", host.appSettings.getBodyTextColor(), host.appSettings.getBodyTextSize(), host.appSettings.getBodyTextStyle());
                holder.toBankView = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_TBankDetailsV);
                host.styler.applyTextStyle(holder.toBankView, "", host.appSettings.getBodyTextColor(), host.appSettings.getBodyTextSize(), host.appSettings.getBodyTextStyle());
                holder.modesView = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_ModesOfPaymentV);
                host.styler.applyTextStyle(holder.modesView, "", host.appSettings.getBodyTextColor(), host.appSettings.getBodyTextSize(), host.appSettings.getBodyTextStyle());
                holder.referenceView = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_ReferenceNumberV);
                host.styler.applyTextStyle(holder.referenceView, "", host.appSettings.getBodyTextColor(), host.appSettings.getBodyTextSize(), host.appSettings.getBodyTextStyle());
                holder.statusView = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_StatusV);
                host.styler.applyTextStyle(holder.statusView, "", host.appSettings.getBodyTextColor(), host.appSettings.getBodyTextSize(), host.appSettings.getBodyTextStyle());
                holder.remarksView = (TextView) itemView.findViewById(R.id.textView_PaymentRequestReportLayout_RemarksV);
                host.styler.applyTextStyle(holder.remarksView, "", host.appSettings.getBodyTextColor(), host.appSettings.getBodyTextSize(), host.appSettings.getBodyTextStyle());
                // Both buttons are assigned so that binding can hide the status-check button and
                // attach listeners without null checks.
                holder.statusCheckButton = (MaterialButton) itemView.findViewById(R.id.materialButton_PaymentRequestReportLayout_StatusCheck);
                holder.shareButton = (MaterialButton) itemView.findViewById(R.id.materialButton_PaymentRequestReportLayout_Share);
                return holder;
            }
            // Serves viewType 4 and any other value outside 0 to 3. Unlike the list branches, it
            // gets the inflater from the Context stored in payload rather than from
            // parent.getContext(), and it applies no styler calls, so text appearance comes from
            // the layout alone.
            default: {
                View itemView =LayoutInflater.from((Context) payload).inflate(R.layout.dthcustomerinformation, parent, false);
                // TextViewHolder2 keeps only value views; the DTH layout's labels are never looked
                // up.
                TextViewHolder2 holder = new TextViewHolder2(itemView);
                // Holder fields map to DTH ids as follows, and the bind branch depends on this
                // mapping. deleteButton holds the operator name view, selectButton the subscriber
                // ID view, nameValue the customer name, accountNumberValue the balance,
                // bankNameValue the status, ifscValue the recharge date, secondaryValue the
                // recharge amount and tertiaryValue the plan name.
                holder.deleteButton = itemView.findViewById(R.id.textView_DTHCustomerInformation_OperatorNameV);
                holder.selectButton = itemView.findViewById(R.id.textView_DTHCustomerInformation_SubscriberIDV);
                holder.nameValue = itemView.findViewById(R.id.textView_DTHCustomerInformation_CustomerNameV);
                holder.accountNumberValue = itemView.findViewById(R.id.textView_DTHCustomerInformation_BalanceV);
                holder.bankNameValue = itemView.findViewById(R.id.textView_DTHCustomerInformation_StatusV);
                holder.ifscValue = itemView.findViewById(R.id.textView_DTHCustomerInformation_RechargeDateV);
                holder.secondaryValue = itemView.findViewById(R.id.textView_DTHCustomerInformation_RechargeAmountV);
                holder.tertiaryValue = itemView.findViewById(R.id.textView_DTHCustomerInformation_PlanNameV);
                return holder;
            }
        }
    }

    /**
     * Fills a recycled holder from the item at its binding adapter position, casting holder, host
     * and payload by viewType exactly as onCreateViewHolder built them. Every colour and
     * visibility that depends on the item is set on every bind, in both arms of each choice.
     * RecyclerView reuses holders, and any property not reset would carry over from the row that
     * holder showed last.
     */
    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0: {
                // The cast succeeds only because the mode-0 create branch built an
                // AddBalanceRequestViewHolder. Changing one branch without the other breaks
                // binding.
                AddBalanceRequestViewHolder viewHolder = (AddBalanceRequestViewHolder) holder;
                // An unchecked cast: the elements are PaymentRequestReportItem only because the
                // caller passed such a list with viewType 0.
                List<PaymentRequestReportItem> sampleData = (List<PaymentRequestReportItem>) payload;
                AddBalanceRequestActivity activity = (AddBalanceRequestActivity) host;
                // getBindingAdapterPosition returns -1, which is RecyclerView.NO_POSITION, while
                // the adapter does not yet know the holder's position, for instance after a data
                // change that still awaits layout. Binding is then skipped and the holder keeps
                // its old content, so the list is never indexed with -1.
                int pos = viewHolder.getBindingAdapterPosition();
                if (pos != -1) {
                    // The record label is "ID: " followed by the item's ID, so an item whose ID is
                    // 42 shows "ID: 42".
                    String recordID = "ID: " + sampleData.get(pos).getID();
                    // The label uses the position argument plus one, while item data is read at
                    // pos. Both normally name the same item, so the first row reads "POS: 1" and
                    // the tenth "POS: 10".
                    String positionText = "POS: " + (position + 1);
                    viewHolder.recordIDView.setText(recordID);
                    viewHolder.positionView.setText(positionText);
                    // Date and time are joined with a single space. String concatenation prints a
                    // null part as the text "null".
                    String date = sampleData.get(pos).getPDate() + " " + sampleData.get(pos).getPTime();
                    viewHolder.dateView.setText(date);
                    // User IDs go straight to setText, which displays a null result as empty text.
                    viewHolder.fromUserIDView.setText(sampleData.get(pos).getFUserID());
                    viewHolder.toUserIDView.setText(sampleData.get(pos).getTUserID());
                    // Status is upper-cased with Locale.ROOT, so the switch is case-insensitive
                    // and independent of the device language: "success", "Success" and "SUCCESS"
                    // all take the SUCCESS branch. A null status throws a NullPointerException at
                    // this call.
                    String transactionStatusV = sampleData.get(pos).getStatus().toUpperCase(java.util.Locale.ROOT);
                    // The button is hidden before the switch so that only the pending branch can
                    // show it again. Without this reset, a recycled holder that once showed a
                    // pending UPI request would keep the button on a success row.
                    viewHolder.statusCheckButton.setVisibility(View.GONE);
                    switch (transactionStatusV) {
                        // Each recognised status sets three colours together: the status text
                        // colour, the status background and the whole row's background. The row
                        // therefore takes the same tint as its badge.
                        case "SUCCESS":
                            viewHolder.statusView.setTextColor(Color.parseColor(activity.settings.getSuccessTextColor()));
                            viewHolder.statusView.setBackgroundColor(Color.parseColor(activity.settings.getSuccessBackgroundColor()));
                            viewHolder.mainLayout.setBackgroundColor(Color.parseColor(activity.settings.getSuccessBackgroundColor()));
                            break;
                        case "FAILURE":
                            viewHolder.statusView.setTextColor(Color.parseColor(activity.settings.getFailureTextColor()));
                            viewHolder.statusView.setBackgroundColor(Color.parseColor(activity.settings.getFailureBackgroundColor()));
                            viewHolder.mainLayout.setBackgroundColor(Color.parseColor(activity.settings.getFailureBackgroundColor()));
                            break;
                        case "SUSPENSE":
                            viewHolder.statusView.setTextColor(Color.parseColor(activity.settings.getSuspenseTextColor()));
                            viewHolder.statusView.setBackgroundColor(Color.parseColor(activity.settings.getSuspenseBackgroundColor()));
                            viewHolder.mainLayout.setBackgroundColor(Color.parseColor(activity.settings.getSuspenseBackgroundColor()));
                            break;
                        case "REFUND":
                            viewHolder.statusView.setTextColor(Color.parseColor(activity.settings.getRefundTextColor()));
                            viewHolder.statusView.setBackgroundColor(Color.parseColor(activity.settings.getRefundBackgroundColor()));
                            viewHolder.mainLayout.setBackgroundColor(Color.parseColor(activity.settings.getRefundBackgroundColor()));
                            break;
                        // Pending covers every status not matched above, and it is the only branch
                        // that checks the payment mode. A mode that upper-cases to PGUPI or
                        // PGUPIQRCODE shows the status-check button, so a pending request with
                        // mode "pgupiqrcode" gets the button and a pending request by any other
                        // mode does not. getModesOfPayment must not return null when this branch
                        // runs.
                        default:
                            String paymentMode = sampleData.get(pos).getModesOfPayment().toUpperCase();
                            if (paymentMode.equals("PGUPI") || paymentMode.equals("PGUPIQRCODE"))
                                viewHolder.statusCheckButton.setVisibility(View.VISIBLE);
                            viewHolder.statusView.setTextColor(Color.parseColor(activity.settings.getPendingTextColor()));
                            viewHolder.statusView.setBackgroundColor(Color.parseColor(activity.settings.getPendingBackgroundColor()));
                            viewHolder.mainLayout.setBackgroundColor(Color.parseColor(activity.settings.getPendingBackgroundColor()));
                    }
                    // The raw status is displayed, not the upper-cased one, padded with one space
                    // on each side. "Success" therefore appears as " Success " inside its coloured
                    // badge.
                    String status = " " + sampleData.get(pos).getStatus() + " ";
                    viewHolder.statusView.setText(status);
                    String balanceType;
                    // isDMR selects both the badge colours and the label, and the label carries
                    // the same one-space padding as the status: " DMR " or " NORMAL ".
                    if (sampleData.get(pos).isDMR()) {
                        viewHolder.balanceTypeView.setBackgroundColor(Color.parseColor(activity.settings.getDMRBalanceBackgroundColor()));
                        viewHolder.balanceTypeView.setTextColor(Color.parseColor(activity.settings.getDMRBalanceTextColor()));
                        balanceType = " DMR ";
                    } else {
                        viewHolder.balanceTypeView.setBackgroundColor(Color.parseColor(activity.settings.getNormalBalanceBackgroundColor()));
                        viewHolder.balanceTypeView.setTextColor(Color.parseColor(activity.settings.getNormalBalanceTextColor()));
                        balanceType = " NORMAL ";
                    }
                    viewHolder.balanceTypeView.setText(balanceType);
                    // These three values pass through String.valueOf before setText. If a getter
                    // returned an int, calling setText directly would select the setText(int)
                    // overload, which treats the number as a string resource id.
                    viewHolder.fromBankView.setText(String.valueOf(sampleData.get(pos).getFBankDetails()));
                    viewHolder.amountView.setText(String.valueOf(sampleData.get(pos).getAmount()));
                    viewHolder.toBankView.setText(String.valueOf(sampleData.get(pos).getTBankDetails()));
                    // Mode, reference and remarks are set without conversion, so their getters
                    // must return text.
                    viewHolder.modesView.setText(sampleData.get(pos).getModesOfPayment());
                    viewHolder.referenceView.setText(sampleData.get(pos).getReferenceNumber());
                    viewHolder.remarksView.setText(sampleData.get(pos).getRemarks());
                    // The listener is replaced on every bind, so a recycled holder never shares a
                    // stale listener. The activity receives this row's main container as the thing
                    // to share.
                    viewHolder.shareButton.setOnClickListener(v -> activity.sharePaymentRequestDetail(viewHolder.mainLayout));
                    // The status-check listener is a PositionClickListener built from this
                    // adapter, pos and 0, and it is set even when the button is hidden. pos is
                    // captured as a value at bind time, so if the item moves, the listener only
                    // sees the new position after the next bind.
                    viewHolder.statusCheckButton.setOnClickListener(new PositionClickListener(this, pos, 0));
                }
                break;
            }
            // Binds an EMS pay report row. Here the row colour follows the payment type, not a
            // status string, and no status-check button is involved.
            case 1: {
                EmsPayViewHolder emsPayViewHolder = (EmsPayViewHolder) holder;
                EMSPayActivity emsPayActivity = (EMSPayActivity) host;
                // An unchecked cast, like the one in mode 0: the elements are PaymentReportItem
                // only because the caller paired this list with viewType 1.
                List<PaymentReportItem> emsSampleData = (List<PaymentReportItem>) payload;
                // The same NO_POSITION guard as in mode 0, for the same reason.
                int pos1 = emsPayViewHolder.getBindingAdapterPosition();
                if (pos1 != -1) {
                    String recordID = "ID: " + emsSampleData.get(pos1).getID();
                    String positionText = "POS: " + (position + 1);
                    emsPayViewHolder.recordIDView.setText(recordID);
                    emsPayViewHolder.positionView.setText(positionText);
                    String date = emsSampleData.get(pos1).getPDate() + " " + emsSampleData.get(pos1).getPTime();
                    emsPayViewHolder.dateView.setText(date);
                    emsPayViewHolder.fromUserIDView.setText(emsSampleData.get(pos1).getFUserID());
                    emsPayViewHolder.toUserIDView.setText(emsSampleData.get(pos1).getTUserID());
                    // Transaction details have no counterpart in the request modes and are set
                    // directly from the item.
                    emsPayViewHolder.transactionDetailsView.setText(emsSampleData.get(pos1).getTransactionDetails());
                    String balanceType;
                    // The payment type is upper-cased and compared with CREDIT. Any other value,
                    // such as "DEBIT" or an unexpected word, gets the debit colours on both the
                    // badge and the row. A null payment type throws at this call.
                    if (emsSampleData.get(pos1).getPaymentType().toUpperCase().equals("CREDIT")) {
                        emsPayViewHolder.paymentTypeView.setTextColor(Color.parseColor(emsPayActivity.settings.getCreditTextColor()));
                        emsPayViewHolder.paymentTypeView.setBackgroundColor(Color.parseColor(emsPayActivity.settings.getCreditBackgroundColor()));
                        emsPayViewHolder.mainLayout.setBackgroundColor(Color.parseColor(emsPayActivity.settings.getCreditBackgroundColor()));
                    } else {
                        emsPayViewHolder.paymentTypeView.setTextColor(Color.parseColor(emsPayActivity.settings.getDebitTextColor()));
                        emsPayViewHolder.paymentTypeView.setBackgroundColor(Color.parseColor(emsPayActivity.settings.getDebitBackgroundColor()));
                        emsPayViewHolder.mainLayout.setBackgroundColor(Color.parseColor(emsPayActivity.settings.getDebitBackgroundColor()));
                    }
                    // The balance badge logic matches the request modes. Because it runs after the
                    // credit/debit block, it changes only balanceTypeView and not the row
                    // background.
                    if (emsSampleData.get(pos1).isDMR()) {
                        emsPayViewHolder.balanceTypeView.setBackgroundColor(Color.parseColor(emsPayActivity.settings.getDMRBalanceBackgroundColor()));
                        emsPayViewHolder.balanceTypeView.setTextColor(Color.parseColor(emsPayActivity.settings.getDMRBalanceTextColor()));
                        balanceType = " DMR ";
                    } else {
                        emsPayViewHolder.balanceTypeView.setBackgroundColor(Color.parseColor(emsPayActivity.settings.getNormalBalanceBackgroundColor()));
                        emsPayViewHolder.balanceTypeView.setTextColor(Color.parseColor(emsPayActivity.settings.getNormalBalanceTextColor()));
                        balanceType = " NORMAL ";
                    }
                    emsPayViewHolder.balanceTypeView.setText(balanceType);
                    // The boolean isStatus is shown as RECEIVED or NOT RECEIVED, without padding.
                    // No colour is applied to statusView here, so it keeps the styling given at
                    // creation.
                    String Status = (emsSampleData.get(pos1).isStatus() ? "RECEIVED" : "NOT RECEIVED");
                    emsPayViewHolder.statusView.setText(Status);
                    // Unlike the comparison above, the payment type is displayed exactly as the
                    // item returns it, so "credit" stays lower-case on screen.
                    emsPayViewHolder.paymentTypeView.setText(emsSampleData.get(pos1).getPaymentType());
                    emsPayViewHolder.amountView.setText(String.valueOf(emsSampleData.get(pos1).getAmount()));
                    // DP and DA feed the discount percentage and discount amount columns. They are
                    // converted with String.valueOf to avoid the setText(int) overload.
                    emsPayViewHolder.discountPercentageView.setText(String.valueOf(emsSampleData.get(pos1).getDP()));
                    emsPayViewHolder.discountAmountView.setText(String.valueOf(emsSampleData.get(pos1).getDA()));
                    // The total comes from getTotalAmount as stored; it is not recomputed from the
                    // amount and discount shown beside it.
                    emsPayViewHolder.totalAmountView.setText(String.valueOf(emsSampleData.get(pos1).getTotalAmount()));
                    emsPayViewHolder.reasonView.setText(emsSampleData.get(pos1).getReason());
                    emsPayViewHolder.remarksView.setText(emsSampleData.get(pos1).getRemarks());
                    // The share listener is rebound on each bind and passes this row's main
                    // container to the EMS pay activity.
                    emsPayViewHolder.shareButton.setOnClickListener(v -> emsPayActivity.sharePaymentDetail(emsPayViewHolder.mainLayout));
                }
                break;
            }
            // Mode 2 binds exactly like mode 1, but colours and sharing come from a
            // PaymentActivity host. Any change to one branch usually needs the same change in the
            // other.
            case 2: {
                EmsPayViewHolder paymentViewHolder = (EmsPayViewHolder) holder;
                PaymentActivity paymentActivity = (PaymentActivity) host;
                // An unchecked cast: the elements are PaymentReportItem only because the caller
                // paired this list with viewType 2.
                List<PaymentReportItem> sampleData1 = (List<PaymentReportItem>) payload;
                int pos1 = paymentViewHolder.getBindingAdapterPosition();
                if (pos1 != -1) {
                    String recordID = "ID: " + sampleData1.get(pos1).getID();
                    String positionText = "POS: " + (position + 1);
                    paymentViewHolder.recordIDView.setText(recordID);
                    paymentViewHolder.positionView.setText(positionText);
                    String date = sampleData1.get(pos1).getPDate() + " " + sampleData1.get(pos1).getPTime();
                    paymentViewHolder.dateView.setText(date);
                    paymentViewHolder.fromUserIDView.setText(sampleData1.get(pos1).getFUserID());
                    paymentViewHolder.toUserIDView.setText(sampleData1.get(pos1).getTUserID());
                    paymentViewHolder.transactionDetailsView.setText(sampleData1.get(pos1).getTransactionDetails());
                    String balanceType;
                    // The credit test is the same as in mode 1, so any non-CREDIT type gets the
                    // debit colours, and a null type throws.
                    if (sampleData1.get(pos1).getPaymentType().toUpperCase().equals("CREDIT")) {
                        paymentViewHolder.paymentTypeView.setTextColor(Color.parseColor(paymentActivity.settings.getCreditTextColor()));
                        paymentViewHolder.paymentTypeView.setBackgroundColor(Color.parseColor(paymentActivity.settings.getCreditBackgroundColor()));
                        paymentViewHolder.mainLayout.setBackgroundColor(Color.parseColor(paymentActivity.settings.getCreditBackgroundColor()));
                    } else {
                        paymentViewHolder.paymentTypeView.setTextColor(Color.parseColor(paymentActivity.settings.getDebitTextColor()));
                        paymentViewHolder.paymentTypeView.setBackgroundColor(Color.parseColor(paymentActivity.settings.getDebitBackgroundColor()));
                        paymentViewHolder.mainLayout.setBackgroundColor(Color.parseColor(paymentActivity.settings.getDebitBackgroundColor()));
                    }
                    if (sampleData1.get(pos1).isDMR()) {
                        paymentViewHolder.balanceTypeView.setBackgroundColor(Color.parseColor(paymentActivity.settings.getDMRBalanceBackgroundColor()));
                        paymentViewHolder.balanceTypeView.setTextColor(Color.parseColor(paymentActivity.settings.getDMRBalanceTextColor()));
                        balanceType = " DMR ";
                    } else {
                        paymentViewHolder.balanceTypeView.setBackgroundColor(Color.parseColor(paymentActivity.settings.getNormalBalanceBackgroundColor()));
                        paymentViewHolder.balanceTypeView.setTextColor(Color.parseColor(paymentActivity.settings.getNormalBalanceTextColor()));
                        balanceType = " NORMAL ";
                    }
                    paymentViewHolder.balanceTypeView.setText(balanceType);
                    // RECEIVED or NOT RECEIVED comes from isStatus, as in mode 1, with no status
                    // colour applied.
                    String Status = (sampleData1.get(pos1).isStatus() ? "RECEIVED" : "NOT RECEIVED");
                    paymentViewHolder.statusView.setText(Status);
                    paymentViewHolder.paymentTypeView.setText(sampleData1.get(pos1).getPaymentType());
                    paymentViewHolder.amountView.setText(String.valueOf(sampleData1.get(pos1).getAmount()));
                    paymentViewHolder.discountPercentageView.setText(String.valueOf(sampleData1.get(pos1).getDP()));
                    paymentViewHolder.discountAmountView.setText(String.valueOf(sampleData1.get(pos1).getDA()));
                    paymentViewHolder.totalAmountView.setText(String.valueOf(sampleData1.get(pos1).getTotalAmount()));
                    paymentViewHolder.reasonView.setText(sampleData1.get(pos1).getReason());
                    paymentViewHolder.remarksView.setText(sampleData1.get(pos1).getRemarks());
                    paymentViewHolder.shareButton.setOnClickListener(v -> paymentActivity.sharePaymentDetail(paymentViewHolder.mainLayout));
                }
                break;
            }
            // Mode 3 binds like mode 0, with two differences: colours come from the host's
            // appSettings, and the pending branch sets colours only. The status-check button
            // therefore remains hidden from the reset before the switch, whatever the payment
            // mode.
            case 3: {
                AddBalanceRequestViewHolder viewHolder1 = (AddBalanceRequestViewHolder) holder;
                List<PaymentRequestReportItem> sampleData = (List<PaymentRequestReportItem>) payload;
                PaymentRequestActivity activity = (PaymentRequestActivity) host;
                // The same NO_POSITION guard as in mode 0, for the same reason.
                int pos = viewHolder1.getBindingAdapterPosition();
                if (pos != -1) {
                    String recordID = "ID: " + sampleData.get(pos).getID();
                    String positionText = "POS: " + (position + 1);
                    viewHolder1.recordIDView.setText(recordID);
                    viewHolder1.positionView.setText(positionText);
                    String date = sampleData.get(pos).getPDate() + " " + sampleData.get(pos).getPTime();
                    viewHolder1.dateView.setText(date);
                    viewHolder1.fromUserIDView.setText(sampleData.get(pos).getFUserID());
                    viewHolder1.toUserIDView.setText(sampleData.get(pos).getTUserID());
                    // The same Locale.ROOT upper-casing as in mode 0, so status matching ignores
                    // case, and a null status throws here.
                    String transactionStatusV = sampleData.get(pos).getStatus().toUpperCase(java.util.Locale.ROOT);
                    viewHolder1.statusCheckButton.setVisibility(View.GONE);
                    switch (transactionStatusV) {
                        case "SUCCESS":
                            viewHolder1.statusView.setTextColor(Color.parseColor(activity.appSettings.getSuccessTextColor()));
                            viewHolder1.statusView.setBackgroundColor(Color.parseColor(activity.appSettings.getSuccessBackgroundColor()));
                            viewHolder1.mainLayout.setBackgroundColor(Color.parseColor(activity.appSettings.getSuccessBackgroundColor()));
                            break;
                        case "FAILURE":
                            viewHolder1.statusView.setTextColor(Color.parseColor(activity.appSettings.getFailureTextColor()));
                            viewHolder1.statusView.setBackgroundColor(Color.parseColor(activity.appSettings.getFailureBackgroundColor()));
                            viewHolder1.mainLayout.setBackgroundColor(Color.parseColor(activity.appSettings.getFailureBackgroundColor()));
                            break;
                        case "SUSPENSE":
                            viewHolder1.statusView.setTextColor(Color.parseColor(activity.appSettings.getSuspenseTextColor()));
                            viewHolder1.statusView.setBackgroundColor(Color.parseColor(activity.appSettings.getSuspenseBackgroundColor()));
                            viewHolder1.mainLayout.setBackgroundColor(Color.parseColor(activity.appSettings.getSuspenseBackgroundColor()));
                            break;
                        case "REFUND":
                            viewHolder1.statusView.setTextColor(Color.parseColor(activity.appSettings.getRefundTextColor()));
                            viewHolder1.statusView.setBackgroundColor(Color.parseColor(activity.appSettings.getRefundBackgroundColor()));
                            viewHolder1.mainLayout.setBackgroundColor(Color.parseColor(activity.appSettings.getRefundBackgroundColor()));
                            break;
                        // Pending covers every status not matched above and applies the pending
                        // colours to the badge and the row.
                        default:
                            viewHolder1.statusView.setTextColor(Color.parseColor(activity.appSettings.getPendingTextColor()));
                            viewHolder1.statusView.setBackgroundColor(Color.parseColor(activity.appSettings.getPendingBackgroundColor()));
                            viewHolder1.mainLayout.setBackgroundColor(Color.parseColor(activity.appSettings.getPendingBackgroundColor()));
                    }
                    // The raw status is displayed, padded with one space on each side, exactly as
                    // in mode 0.
                    String status = " " + sampleData.get(pos).getStatus() + " ";
                    viewHolder1.statusView.setText(status);
                    String balanceType;
                    if (sampleData.get(pos).isDMR()) {
                        viewHolder1.balanceTypeView.setBackgroundColor(Color.parseColor(activity.appSettings.getDMRBalanceBackgroundColor()));
                        viewHolder1.balanceTypeView.setTextColor(Color.parseColor(activity.appSettings.getDMRBalanceTextColor()));
                        balanceType = " DMR ";
                    } else {
                        viewHolder1.balanceTypeView.setBackgroundColor(Color.parseColor(activity.appSettings.getNormalBalanceBackgroundColor()));
                        viewHolder1.balanceTypeView.setTextColor(Color.parseColor(activity.appSettings.getNormalBalanceTextColor()));
                        balanceType = " NORMAL ";
                    }
                    viewHolder1.balanceTypeView.setText(balanceType);
                    viewHolder1.fromBankView.setText(String.valueOf(sampleData.get(pos).getFBankDetails()));
                    viewHolder1.amountView.setText(String.valueOf(sampleData.get(pos).getAmount()));
                    viewHolder1.toBankView.setText(String.valueOf(sampleData.get(pos).getTBankDetails()));
                    viewHolder1.modesView.setText(sampleData.get(pos).getModesOfPayment());
                    viewHolder1.referenceView.setText(sampleData.get(pos).getReferenceNumber());
                    viewHolder1.remarksView.setText(sampleData.get(pos).getRemarks());
                    // The share listener passes this row's main container to the
                    // PaymentRequestActivity on each bind.
                    viewHolder1.shareButton.setOnClickListener(v -> activity.sharePaymentRequestDetail(viewHolder1.mainLayout));
                    viewHolder1.statusCheckButton.setOnClickListener(v -> Log.d("MYTAG", "Check TXN Status"));
                }
                break;
            }
            // Binds the single DTH record stored in host. The position is not consulted, which is
            // consistent with getItemCount reporting one row in this mode.
            default: {
                TextViewHolder2 dthViewHolder = (TextViewHolder2) holder;
                // In this mode host holds the record rather than an activity, as set by the second
                // constructor.
                CustomerInfoReportItem sampleItem = (CustomerInfoReportItem) host;
                // The fields are filled following the mapping made at creation. For example,
                // selectButton receives getMobileNumber and accountNumberValue receives
                // getBalance.
                dthViewHolder.deleteButton.setText(sampleItem.getOperatorName());
                dthViewHolder.selectButton.setText(sampleItem.getMobileNumber());
                dthViewHolder.nameValue.setText(sampleItem.getCustomerName());
                dthViewHolder.accountNumberValue.setText(sampleItem.getBalance());
                dthViewHolder.bankNameValue.setText(sampleItem.getStatus());
                dthViewHolder.ifscValue.setText(sampleItem.getRechargeDate());
                // The rupee sign is prefixed with no space, so a monthly recharge of 250 is shown
                // as ₹250. A null value would be shown as ₹null.
                String monthlyRecharge = "₹" + sampleItem.getMonthlyRecharge();
                dthViewHolder.secondaryValue.setText(monthlyRecharge);
                dthViewHolder.tertiaryValue.setText(sampleItem.getPlanName());
                break;
            }
        }
    }

    /**
     * Reports the row count RecyclerView uses to decide how many create and bind calls to make.
     */
    @Override
    public final int getItemCount() {
        // In modes 0 to 3 the count is the size of the stored list, so an empty list gives zero
        // rows and no create or bind calls. The casts differ by element type only in name; size
        // reads no elements.
        switch (this.viewType) {
            case 0:
                return ((List<PaymentRequestReportItem>) payload).size();
            case 1:
                return ((List<PaymentReportItem>) payload).size();
            case 2:
                return ((List<PaymentReportItem>) payload).size();
            case 3:
                return ((List<PaymentRequestReportItem>) payload).size();
            default:
                // Mode 4, and any value outside 0 to 3, reports exactly one row for the single
                // record held in host.
                return 1;
        }
    }
}
