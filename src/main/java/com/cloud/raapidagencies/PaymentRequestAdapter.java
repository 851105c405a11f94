/*
 * Drives one RecyclerView for many screens, choosing the row layout, the holder class and the
 * binding code from a viewType fixed at construction: 0 for the UPI app rows, 1 to 8 for the
 * complaint, day, notification, payment, payment request, sales order, to-user and transaction
 * reports, and any other value for the user list. onCreateViewHolder inflates a row and styles its
 * fixed labels once, using the hosting activity's settings and styler. onBindViewHolder then fills
 * the value views, picks status colours and attaches click listeners. Both methods cast activity
 * to the activity class expected for that viewType, so the constructor's activity and type must
 * agree.
 */
package com.cloud.raapidagencies;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so both callbacks see the base ViewHolder and each branch
 * casts it back to the holder class its own creation branch built. Because viewType is final and
 * getItemViewType is not overridden here, every row of one adapter goes through the same branch in
 * both callbacks, and a holder is always handed back to the branch that made it.
 */
public final class PaymentRequestAdapter extends RecyclerView.Adapter {

    /**
     * Selects the branch in getItemCount, onCreateViewHolder and onBindViewHolder. It is not
     * RecyclerView's per-row view type: the base getItemViewType returns 0 for every row and
     * onCreateViewHolder ignores its viewTypeParam, so one adapter instance shows only one kind of
     * row. Values 0 to 8 have their own branches; any other value, negative or larger, falls
     * through to the user-list default in all three switches.
     */
    public final int viewType;

    /**
     * The list handed to the constructor. For type 0 it holds NavItem entries read by position;
     * for the report types the first constructor also stores it in data, so branches that read
     * items and branches that read data reach the same list object.
     */
    public final List items;

    /**
     * Used as the source for LayoutInflater.from and Glide.with in every branch. The first
     * constructor fills it from a second AppCompatActivity argument; the type 7 creation branch
     * casts it to ToUserListActivity, so for that type it must be one.
     */
    public final Context context;

    /**
     * Each branch casts this to the screen's concrete activity to read its settings, styler and
     * response fields, and to write the search or filter text back. A mismatch between this
     * activity and viewType throws ClassCastException on the first row created or bound.
     */
    public final AppCompatActivity activity;
    // The report list for the report types; the payment WebView for the UPI type
    public Object data;

    /**
     * Builds an adapter for the report screens. The type argument picks the branch, and items is
     * stored twice, in items and in data, so the report branches can read rows through either
     * field.
     */
    public PaymentRequestAdapter(AppCompatActivity activityHolder, AppCompatActivity context, List items, int type) {
        this.activity = activityHolder;
        this.context = context;
        this.items = items;
        // Assigns the same list reference, not a copy, so a row added to or removed from the
        // caller's list is seen through both items and data; the caller still has to notify the
        // adapter for RecyclerView to redraw.
        this.data = items;
        // Stored once and final, so the chosen row kind cannot change for the life of this
        // adapter; a screen that needs a different row kind needs a new adapter.
        this.viewType = type;
    }

    @Override
    public final int getItemCount() {
        // Type 0 counts items because the second constructor puts a WebView, not a list, in data,
        // and casting that to List would throw ClassCastException. Every other type, listed or
        // not, counts the list held in data, which the first constructor set to items, so for
        // those types the count and the rows being read stay in step only while data still points
        // at a list.
        switch (viewType) {
            case 0:
                // For the UPI rows, e.g. three NavItem entries give three rows whatever data
                // holds.
                return items.size();
            case 1:
                return ((List) data).size();
            case 2:
                return ((List) data).size();
            case 3:
                return ((List) data).size();
            case 4:
                return ((List) data).size();
            case 5:
                return ((List) data).size();
            case 6:
                return ((List) data).size();
            case 7:
                return ((List) data).size();
            case 8:
                return ((List) data).size();
            default:
                // Reached for the user list and for any viewType outside 0 to 8; it returns the
                // same size as the numbered report cases above it.
                return ((List) data).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int listPosition) {
        // Each case casts the holder created by the matching case in onCreateViewHolder and fills
        // it from the row at the holder's position. Every branch that colours a view sets the
        // colour on every path, because RecyclerView reuses holders and a view left untouched
        // would keep the previous row's colour.
        switch (viewType) {
            case 1:
                // Both casts assume the adapter was built with type 1 and a
                // CompliantReportActivity; the holder came from the type 1 creation branch, so its
                // value views are already found and styled.
                CompliantReportHolder complaintHolder = (CompliantReportHolder) itemHolder;
                CompliantReportActivity complaintActivity = (CompliantReportActivity) activity;

                // getBindingAdapterPosition returns -1, RecyclerView.NO_POSITION, when the holder
                // has no position in this adapter; the check below skips binding then instead of
                // calling get(-1), which would throw IndexOutOfBoundsException.
                int complaintPosition = complaintHolder.getBindingAdapterPosition();

                if (complaintPosition != -1) {
                    // Overwritten on every bind, so after scrolling searchQuery holds the ID of
                    // whichever complaint row was bound most recently; scrolling back up binds
                    // earlier rows and sets it to their IDs.
                    complaintActivity.searchQuery = String.valueOf(((CompliantReportItem) ((List) data).get(complaintPosition)).getID());

                    // The header shows "ID: " plus the record ID and "POS: " plus the one-based
                    // row number, e.g. listPosition 0 shows "POS: 1" and listPosition 9 shows
                    // "POS: 10".
                    String recordId = "ID: " + ((CompliantReportItem) ((List) data).get(complaintPosition)).getID();
                    String position = "POS: " + (listPosition + 1);
                    complaintHolder.recordIdView.setText(recordId);
                    complaintHolder.positionView.setText(position);

                    // Date and time come from two getters and are joined with one space into a
                    // single label.
                    String date = ((CompliantReportItem) ((List) data).get(complaintPosition)).getRDate() + " " + ((CompliantReportItem) ((List) data).get(complaintPosition)).getRTime();
                    complaintHolder.dateValueView.setText(date);
                    complaintHolder.userIdValueView.setText(((CompliantReportItem) ((List) data).get(complaintPosition)).getUserID());
                    complaintHolder.rechargeIdValueView.setText(((CompliantReportItem) ((List) data).get(complaintPosition)).getRechargeID());
                    complaintHolder.mobileValueView.setText(((CompliantReportItem) ((List) data).get(complaintPosition)).getMobileNumber());
                    complaintHolder.amountValueView.setText(((CompliantReportItem) ((List) data).get(complaintPosition)).getAmount());

                    // The status text is kept for display after the colours are picked, so the
                    // view shows the status exactly as the item holds it, whatever its letter
                    // case.
                    String status = ((CompliantReportItem) ((List) data).get(complaintPosition)).getStatus();

                    // Exact, case-sensitive match: "CLOSED" takes the success palette, "OPEN" the
                    // pending palette, and anything else, including "closed" or "Open", takes the
                    // suspense palette. Each path recolours the status text, its background and
                    // the whole main layout, replacing the report-action colour set at creation.
                    // Color.parseColor throws IllegalArgumentException if a settings string is not
                    // a colour it can read.
                    if (((CompliantReportItem) ((List) data).get(complaintPosition)).getStatus().equals("CLOSED")) {
                        complaintHolder.statusValueView.setTextColor(Color.parseColor(complaintActivity.settings.getSuccessTextColor()));
                        complaintHolder.statusValueView.setBackgroundColor(Color.parseColor(complaintActivity.settings.getSuccessBackgroundColor()));
                        complaintHolder.mainLayout.setBackgroundColor(Color.parseColor(complaintActivity.settings.getSuccessBackgroundColor()));
                    } else if (((CompliantReportItem) ((List) data).get(complaintPosition)).getStatus().equals("OPEN")) {
                        // The pending text and background colours come from the complaint
                        // activity's settings on each bind, so a change in those settings shows on
                        // rows as they are rebound.
                        complaintHolder.statusValueView.setTextColor(Color.parseColor(complaintActivity.settings.getPendingTextColor()));
                        complaintHolder.statusValueView.setBackgroundColor(Color.parseColor(complaintActivity.settings.getPendingBackgroundColor()));
                        complaintHolder.mainLayout.setBackgroundColor(Color.parseColor(complaintActivity.settings.getPendingBackgroundColor()));
                    } else {
                        // The fall-through case catches every status other than the two exact
                        // strings, so a new status value from the server still gets a full set of
                        // colours rather than keeping those of a reused row.
                        complaintHolder.statusValueView.setTextColor(Color.parseColor(complaintActivity.settings.getSuspenseTextColor()));
                        complaintHolder.statusValueView.setBackgroundColor(Color.parseColor(complaintActivity.settings.getSuspenseBackgroundColor()));
                        complaintHolder.mainLayout.setBackgroundColor(Color.parseColor(complaintActivity.settings.getSuspenseBackgroundColor()));
                    }

                    // Set after the colour choice; the order does not matter for display, since
                    // colour and text are independent properties of the same TextView.
                    complaintHolder.statusValueView.setText(status);
                    complaintHolder.messageValueView.setText(((CompliantReportItem) ((List) data).get(complaintPosition)).getMessage());
                    complaintHolder.replyValueView.setText(((CompliantReportItem) ((List) data).get(complaintPosition)).getReplyMessage());
                    complaintHolder.requestFromValueView.setText(((CompliantReportItem) ((List) data).get(complaintPosition)).getRequestFrom());
                    // The IP goes through String.valueOf before setText, so the view receives text
                    // whatever type the getter returns.
                    complaintHolder.ipValueView.setText(String.valueOf(((CompliantReportItem) ((List) data).get(complaintPosition)).getIP()));

                    // Glide loads the operator image into the holder's ImageView; as the same
                    // ImageView is reused for other rows, Glide clears its earlier request for
                    // that view, so a slow load for a previous row does not land on this one.
                    String operatorImageURL = ((CompliantReportItem) ((List) data).get(complaintPosition)).getOperatorImageURL();
                    Glide.with(context).load(operatorImageURL).into(complaintHolder.operatorImage);

                }
                break;
            case 2:
                // The day report branch reads from DayReportItem rows and the DayReportActivity; a
                // holder from another branch here would fail the cast.
                DayReportHolder dayReportHolder = (DayReportHolder) itemHolder;
                DayReportActivity dayActivity = (DayReportActivity) activity;

                // go further only if it is a valid position
                int dayPosition = dayReportHolder.getBindingAdapterPosition();
                if (dayPosition != -1) {
                    // Overwritten on each bind, so searchText holds the ID of the row bound most
                    // recently.
                    dayActivity.searchText = String.valueOf(((DayReportItem) ((List) data).get(dayPosition)).getID());

                    dayReportHolder.dateValueView.setText(((DayReportItem) ((List) data).get(dayPosition)).getTDate());
                    dayReportHolder.userIdValueView.setText(((DayReportItem) ((List) data).get(dayPosition)).getUserID());
                    // Main-balance figures in a fixed order: opening balance, payment credits,
                    // payment debits, recharges, discount, SMS cost and closing balance, each
                    // turned into text with String.valueOf.
                    dayReportHolder.mainOpeningBalanceValueView.setText(String.valueOf(((DayReportItem) ((List) data).get(dayPosition)).getMainOpeningBalance()));
                    dayReportHolder.mainTotalPaymentCreditValueView.setText(String.valueOf(((DayReportItem) ((List) data).get(dayPosition)).getMainTotalPaymentCredit()));
                    dayReportHolder.mainTotalPaymentDebitValueView.setText(String.valueOf(((DayReportItem) ((List) data).get(dayPosition)).getMainTotalPaymentDebit()));
                    dayReportHolder.mainTotalRechargeValueView.setText(String.valueOf(((DayReportItem) ((List) data).get(dayPosition)).getMainTotalRecharge()));
                    dayReportHolder.mainTotalDiscountValueView.setText(String.valueOf(((DayReportItem) ((List) data).get(dayPosition)).getMainTotalDiscount()));
                    dayReportHolder.mainTotalSmsCostValueView.setText(String.valueOf(((DayReportItem) ((List) data).get(dayPosition)).getMainTotalSMSCost()));
                    dayReportHolder.mainClosingBalanceValueView.setText(String.valueOf(((DayReportItem) ((List) data).get(dayPosition)).getMainClosingBalance()));

                    // The DMR set repeats the same seven figures for the DMR balance, into the
                    // second column of value views found at creation.
                    dayReportHolder.dmrOpeningBalanceValueView.setText(String.valueOf(((DayReportItem) ((List) data).get(dayPosition)).getDMROpeningBalance()));
                    dayReportHolder.dmrTotalPaymentCreditValueView.setText(String.valueOf(((DayReportItem) ((List) data).get(dayPosition)).getDMRTotalPaymentCredit()));
                    dayReportHolder.dmrTotalPaymentDebitValueView.setText(String.valueOf(((DayReportItem) ((List) data).get(dayPosition)).getDMRTotalPaymentDebit()));
                    dayReportHolder.dmrTotalRechargeValueView.setText(String.valueOf(((DayReportItem) ((List) data).get(dayPosition)).getDMRTotalRecharge()));
                    dayReportHolder.dmrTotalDiscountValueView.setText(String.valueOf(((DayReportItem) ((List) data).get(dayPosition)).getDMRTotalDiscount()));
                    dayReportHolder.dmrTotalSmsCostValueView.setText(String.valueOf(((DayReportItem) ((List) data).get(dayPosition)).getDMRTotalSMSCost()));
                    dayReportHolder.dmrClosingBalanceValueView.setText(String.valueOf(((DayReportItem) ((List) data).get(dayPosition)).getDMRClosingBalance()));

                }
                break;
            case 3:
                // Notification rows use the generic TextViewHolder: titleView gets the joined date
                // and time, subtitleView the message type and valueView the message.
                TextViewHolder notificationHolder = (TextViewHolder) itemHolder;
                NotificationReportActivity notificationReportActivity = (NotificationReportActivity) activity;

                int notificationPosition = notificationHolder.getBindingAdapterPosition();
                if (notificationPosition != -1) {
                    // Like the other reports, the last bound row's ID is written back to the
                    // activity's search field.
                    notificationReportActivity.searchQuery = String.valueOf(((NotificationReportItem) ((List) data).get(notificationPosition)).getID());

                    // Date and time from the two notification getters, joined with one space.
                    String date = ((NotificationReportItem) ((List) data).get(notificationPosition)).getNDate() + " " + ((NotificationReportItem) ((List) data).get(notificationPosition)).getNTime();
                    notificationHolder.titleView.setText(date);
                    notificationHolder.subtitleView.setText(((NotificationReportItem) ((List) data).get(notificationPosition)).getMessageType());
                    notificationHolder.valueView.setText(((NotificationReportItem) ((List) data).get(notificationPosition)).getMessage());

                }
                break;
            case 4:
                // Payment rows read PaymentReportItem entries and the PaymentReportActivity, whose
                // colours live in appSettings rather than settings.
                PaymentReportDetailHolder paymentHolder = (PaymentReportDetailHolder) itemHolder;
                PaymentReportActivity paymentActivity = (PaymentReportActivity) activity;

                // go further only if it is a valid position
                int paymentPosition = paymentHolder.getBindingAdapterPosition();
                if (paymentPosition != -1) {
                    String recordId = "ID: " + ((PaymentReportItem) ((List) data).get(paymentPosition)).getID();
                    // One-based row number for display, e.g. listPosition 4 shows "POS: 5"; it
                    // uses the position RecyclerView passed in, while the row data uses the
                    // holder's binding position.
                    String position = "POS: " + (listPosition + 1);
                    paymentHolder.recordIdView.setText(recordId);
                    paymentHolder.positionView.setText(position);

                    // This screen's field is named filterText but gets the same treatment as
                    // searchText elsewhere: the ID of the last payment row bound.
                    paymentActivity.filterText = String.valueOf(((PaymentReportItem) ((List) data).get(paymentPosition)).getID());

                    String date = ((PaymentReportItem) ((List) data).get(paymentPosition)).getPDate() + " " + ((PaymentReportItem) ((List) data).get(paymentPosition)).getPTime();
                    paymentHolder.dateValueView.setText(date);
                    paymentHolder.fUserIdValueView.setText(((PaymentReportItem) ((List) data).get(paymentPosition)).getFUserID());
                    paymentHolder.tUserIdValueView.setText(((PaymentReportItem) ((List) data).get(paymentPosition)).getTUserID());
                    paymentHolder.transactionDetailsValueView.setText(((PaymentReportItem) ((List) data).get(paymentPosition)).getTransactionDetails());
                    // The payment type is upper-cased before the comparison, so "credit" and
                    // "Credit" both take the credit colours; any other value, including an empty
                    // string, takes the debit colours. Both the label and the main layout
                    // background change, replacing the report-action colour set at creation.
                    if (((PaymentReportItem) ((List) data).get(paymentPosition)).getPaymentType().toUpperCase().equals("CREDIT")) {
                        paymentHolder.paymentTypeValueView.setTextColor(Color.parseColor(paymentActivity.appSettings.getCreditTextColor()));
                        paymentHolder.paymentTypeValueView.setBackgroundColor(Color.parseColor(paymentActivity.appSettings.getCreditBackgroundColor()));
                        paymentHolder.mainLayout.setBackgroundColor(Color.parseColor(paymentActivity.appSettings.getCreditBackgroundColor()));
                    } else {
                        paymentHolder.paymentTypeValueView.setTextColor(Color.parseColor(paymentActivity.appSettings.getDebitTextColor()));
                        paymentHolder.paymentTypeValueView.setBackgroundColor(Color.parseColor(paymentActivity.appSettings.getDebitBackgroundColor()));
                        paymentHolder.mainLayout.setBackgroundColor(Color.parseColor(paymentActivity.appSettings.getDebitBackgroundColor()));
                    }
                    // The balance badge shows " DMR " with the DMR colours when isDMR is true and
                    // " MAIN " with the normal-balance colours otherwise; the spaces pad the text
                    // inside its coloured background.
                    if (((PaymentReportItem) ((List) data).get(paymentPosition)).isDMR()) {
                        paymentHolder.balanceTypeValueView.setBackgroundColor(Color.parseColor(paymentActivity.appSettings.getDMRBalanceBackgroundColor()));
                        paymentHolder.balanceTypeValueView.setTextColor(Color.parseColor(paymentActivity.appSettings.getDMRBalanceTextColor()));
                        paymentHolder.balanceTypeValueView.setText(" DMR ");
                    } else {
                        paymentHolder.balanceTypeValueView.setBackgroundColor(Color.parseColor(paymentActivity.appSettings.getNormalBalanceBackgroundColor()));
                        paymentHolder.balanceTypeValueView.setTextColor(Color.parseColor(paymentActivity.appSettings.getNormalBalanceTextColor()));
                        paymentHolder.balanceTypeValueView.setText(" MAIN ");
                    }
                    // The boolean becomes one of two fixed labels: true shows "RECEIVED", false
                    // shows "NOT RECEIVED".
                    String status = ((PaymentReportItem) ((List) data).get(paymentPosition)).isStatus() ? "RECEIVED" : "NOT RECEIVED";

                    paymentHolder.statusValueView.setText(status);
                    // Shows the payment type in its original letter case, padded with one space
                    // each side, e.g. "Credit" becomes " Credit "; only the colour choice above
                    // used the upper-cased form.
                    paymentHolder.paymentTypeValueView.setText(" " + ((PaymentReportItem) ((List) data).get(paymentPosition)).getPaymentType() + " ");
                    paymentHolder.amountValueView.setText(String.valueOf(((PaymentReportItem) ((List) data).get(paymentPosition)).getAmount()));
                    // getDP and getDA fill the views found as the discount percentage and discount
                    // amount values; both go through String.valueOf.
                    paymentHolder.discountPercentageValueView.setText(String.valueOf(((PaymentReportItem) ((List) data).get(paymentPosition)).getDP()));
                    paymentHolder.discountAmountValueView.setText(String.valueOf(((PaymentReportItem) ((List) data).get(paymentPosition)).getDA()));
                    paymentHolder.totalAmountValueView.setText(String.valueOf(((PaymentReportItem) ((List) data).get(paymentPosition)).getTotalAmount()));
                    paymentHolder.reasonValueView.setText(((PaymentReportItem) ((List) data).get(paymentPosition)).getReason());
                    paymentHolder.remarksValueView.setText(((PaymentReportItem) ((List) data).get(paymentPosition)).getRemarks());

                    // A new listener is set on every bind, replacing the one from the holder's
                    // previous row; the lambda captures this holder's contentLayout, which the
                    // activity's share method receives, so the tap shares the content shown in
                    // this row now.
                    paymentHolder.shareButton.setOnClickListener(v -> paymentActivity.sharePaymentDetail(paymentHolder.contentLayout));
                }
                break;
            case 5:
                // Payment request rows read PaymentRequestReportItem entries and the
                // PaymentRequestReportActivity; its settings and viewStyler fields supply colours
                // and text styles.
                PaymentRequestReportDetailHolder paymentRequestHolder = (PaymentRequestReportDetailHolder) itemHolder;
                PaymentRequestReportActivity paymentRequestActivity = (PaymentRequestReportActivity) activity;

                // go further only if it is a valid position
                int paymentRequestPosition = paymentRequestHolder.getBindingAdapterPosition();
                if(paymentRequestPosition != -1) {
                    // The ID of the last payment request row bound is written to the activity's
                    // filterText.
                    paymentRequestActivity.filterText = String.valueOf(((PaymentRequestReportItem) ((List) data).get(paymentRequestPosition)).getID());

                    String recordId = "ID: " + ((PaymentRequestReportItem) ((List) data).get(paymentRequestPosition)).getID();
                    // One-based row number, e.g. listPosition 0 shows "POS: 1".
                    String position = "POS: "+(listPosition+1);
                    paymentRequestHolder.recordIdView.setText(recordId);
                    paymentRequestHolder.positionView.setText(position);

                    // Date and time of the request, joined with one space.
                    String date = ((PaymentRequestReportItem) ((List) data).get(paymentRequestPosition)).getPDate() + " " + ((PaymentRequestReportItem) ((List) data).get(paymentRequestPosition)).getPTime();
                    paymentRequestHolder.dateValueView.setText(date);

                    paymentRequestHolder.fUserIdValueView.setText(((PaymentRequestReportItem) ((List) data).get(paymentRequestPosition)).getFUserID());
                    paymentRequestHolder.tUserIdValueView.setText(((PaymentRequestReportItem) ((List) data).get(paymentRequestPosition)).getTUserID());

                    // Hidden first on every bind because holders are reused: without this, a
                    // holder that last showed a pending PGUPI row would keep its button visible on
                    // a row of any other status. Only the default status case below turns it back
                    // on.
                    paymentRequestHolder.statusCheckButton.setVisibility(View.GONE);

                    // Upper-cased with Locale.ROOT, so the match does not depend on the device
                    // language and "success" or "Success" both take the success branch. This
                    // branch reads the row through items while the rest of it reads through data;
                    // with the first constructor both name the same list.
                    switch (((PaymentRequestReportItem)items.get(paymentRequestPosition)).getStatus().toUpperCase(java.util.Locale.ROOT)) {
                        case "SUCCESS":
                            // Success status: the status label and the main layout take the
                            // success colours from the activity's settings.
                            paymentRequestHolder.statusValueView.setTextColor(Color.parseColor(paymentRequestActivity.settings.getSuccessTextColor()));
                            paymentRequestHolder.statusValueView.setBackgroundColor(Color.parseColor(paymentRequestActivity.settings.getSuccessBackgroundColor()));
                            paymentRequestHolder.mainLayout.setBackgroundColor(Color.parseColor(paymentRequestActivity.settings.getSuccessBackgroundColor()));
                            break;
                        case "SUSPENSE":
                            // Suspense status uses its own palette for the label and the main
                            // layout.
                            paymentRequestHolder.statusValueView.setTextColor(Color.parseColor(paymentRequestActivity.settings.getSuspenseTextColor()));
                            paymentRequestHolder.statusValueView.setBackgroundColor(Color.parseColor(paymentRequestActivity.settings.getSuspenseBackgroundColor()));
                            paymentRequestHolder.mainLayout.setBackgroundColor(Color.parseColor(paymentRequestActivity.settings.getSuspenseBackgroundColor()));
                            break;
                        case "REFUND":
                            // Refund status takes the refund palette, which only this report uses
                            // among the branches shown here.
                            paymentRequestHolder.statusValueView.setTextColor(Color.parseColor(paymentRequestActivity.settings.getRefundTextColor()));
                            paymentRequestHolder.statusValueView.setBackgroundColor(Color.parseColor(paymentRequestActivity.settings.getRefundBackgroundColor()));
                            paymentRequestHolder.mainLayout.setBackgroundColor(Color.parseColor(paymentRequestActivity.settings.getRefundBackgroundColor()));
                            break;
                        case "FAILURE":
                            // Failure status takes the failure palette.
                            paymentRequestHolder.statusValueView.setTextColor(Color.parseColor(paymentRequestActivity.settings.getFailureTextColor()));
                            paymentRequestHolder.statusValueView.setBackgroundColor(Color.parseColor(paymentRequestActivity.settings.getFailureBackgroundColor()));
                            paymentRequestHolder.mainLayout.setBackgroundColor(Color.parseColor(paymentRequestActivity.settings.getFailureBackgroundColor()));
                            break;
                        default:
                            // Every status not named above, such as "PENDING", takes the pending
                            // colours; in that case the status-check button is shown only when the
                            // payment mode, upper-cased, equals "PGUPI". For example status
                            // "Pending" with mode "pgupi" shows the button, while status "Success"
                            // with mode "PGUPI" leaves it hidden.
                            if (((PaymentRequestReportItem)items.get(paymentRequestPosition)).getModesOfPayment().toUpperCase().equals("PGUPI"))
                                paymentRequestHolder.statusCheckButton.setVisibility(View.VISIBLE);
                            paymentRequestHolder.statusValueView.setTextColor(Color.parseColor(paymentRequestActivity.settings.getPendingTextColor()));
                            paymentRequestHolder.statusValueView.setBackgroundColor(Color.parseColor(paymentRequestActivity.settings.getPendingBackgroundColor()));
                            paymentRequestHolder.mainLayout.setBackgroundColor(Color.parseColor(paymentRequestActivity.settings.getPendingBackgroundColor()));
                    }

                    // The displayed status keeps its original case, padded with one space each
                    // side, e.g. "Pending" becomes " Pending ".
                    String status = " " + ((PaymentRequestReportItem)items.get(paymentRequestPosition)).getStatus() + " ";


                    paymentRequestHolder.statusValueView.setText(status);

                    // The same DMR or MAIN badge as the payment report, coloured from this
                    // activity's settings.
                    if (((PaymentRequestReportItem) ((List) data).get(paymentRequestPosition)).isDMR()) {
                        paymentRequestHolder.balanceTypeValueView.setBackgroundColor(Color.parseColor(paymentRequestActivity.settings.getDMRBalanceBackgroundColor()));
                        paymentRequestHolder.balanceTypeValueView.setTextColor(Color.parseColor(paymentRequestActivity.settings.getDMRBalanceTextColor()));
                        paymentRequestHolder.balanceTypeValueView.setText(" DMR ");
                    } else {
                        paymentRequestHolder.balanceTypeValueView.setBackgroundColor(Color.parseColor(paymentRequestActivity.settings.getNormalBalanceBackgroundColor()));
                        paymentRequestHolder.balanceTypeValueView.setTextColor(Color.parseColor(paymentRequestActivity.settings.getNormalBalanceTextColor()));
                        paymentRequestHolder.balanceTypeValueView.setText(" MAIN ");
                    }

                    // Bank details and amount go through String.valueOf, so the views receive text
                    // whatever the getters return.
                    paymentRequestHolder.fBankDetailsValueView.setText(String.valueOf(((PaymentRequestReportItem) ((List) data).get(paymentRequestPosition)).getFBankDetails()));
                    paymentRequestHolder.amountValueView.setText(String.valueOf(((PaymentRequestReportItem) ((List) data).get(paymentRequestPosition)).getAmount()));
                    paymentRequestHolder.tBankDetailsValueView.setText(String.valueOf(((PaymentRequestReportItem) ((List) data).get(paymentRequestPosition)).getTBankDetails()));
                    paymentRequestHolder.modesOfPaymentValueView.setText(((PaymentRequestReportItem) ((List) data).get(paymentRequestPosition)).getModesOfPayment());
                    paymentRequestHolder.referenceNumberValueView.setText(((PaymentRequestReportItem) ((List) data).get(paymentRequestPosition)).getReferenceNumber());
                    paymentRequestHolder.remarksValueView.setText(((PaymentRequestReportItem) ((List) data).get(paymentRequestPosition)).getRemarks());

                    // Replaced on each bind so a reused holder shares its current row's content
                    // layout, not a previous row's.
                    paymentRequestHolder.shareButton.setOnClickListener(v -> paymentRequestActivity.sharePaymentRequestDetail(paymentRequestHolder.contentLayout));

                    // The listener gets this adapter, the binding position read at bind time and
                    // the code 3. It is attached on every bind, but a GONE view takes no taps, so
                    // clicks only arrive from rows where the default status case showed the
                    // button.
                    paymentRequestHolder.statusCheckButton.setOnClickListener(new PositionClickListener(this, paymentRequestPosition, 3));
                }
                break;
            case 6:
                // Sales order rows read their fields through items rather than data; with the
                // first constructor both refer to the same list.
                SalesOrderReportHolder salesOrderReportHolder = (SalesOrderReportHolder) itemHolder;
                SalesOrderReportActivity salesOrderActivity = (SalesOrderReportActivity) activity;

                // go further only if it is a valid position
                int position = salesOrderReportHolder.getBindingAdapterPosition();

                // Skips binding when the holder has no adapter position, i.e.
                // getBindingAdapterPosition returned -1.
                if (position != -1) {
                    // The ID of the last order bound is the next page's lastrecordid, as on the other reports.
                    salesOrderActivity.searchText = String.valueOf(((SalesOrderReportItem) items.get(position)).getID());

                    // Order date and time and delivery date and time each get their own view, not
                    // a joined string as in the other reports.
                    salesOrderReportHolder.oDateValueView.setText(((SalesOrderReportItem) items.get(position)).getODate());
                    salesOrderReportHolder.oTimeValueView.setText(((SalesOrderReportItem) items.get(position)).getOTime());
                    salesOrderReportHolder.dDateValueView.setText(((SalesOrderReportItem) items.get(position)).getDDate());
                    salesOrderReportHolder.dTimeValueView.setText(((SalesOrderReportItem) items.get(position)).getDTime());
                    salesOrderReportHolder.userIdValueView.setText(((SalesOrderReportItem) items.get(position)).getUserID());
                    salesOrderReportHolder.categoryValueView.setText(((SalesOrderReportItem) items.get(position)).getProductCategory());
                    salesOrderReportHolder.productValueView.setText(((SalesOrderReportItem) items.get(position)).getProductName());
                    // Amount, quantity and total amount are shown as the item gives them through
                    // String.valueOf; the adapter computes nothing from them.
                    salesOrderReportHolder.amountValueView.setText(String.valueOf(((SalesOrderReportItem) items.get(position)).getAmount()));
                    salesOrderReportHolder.qtyValueView.setText(String.valueOf(((SalesOrderReportItem) items.get(position)).getQty()));
                    salesOrderReportHolder.totalAmountValueView.setText(String.valueOf(((SalesOrderReportItem) items.get(position)).getTotalAmount()));
                    salesOrderReportHolder.mobileNumberValueView.setText(((SalesOrderReportItem) items.get(position)).getMobileNumber());
                    salesOrderReportHolder.customerNameValueView.setText(((SalesOrderReportItem) items.get(position)).getCustomerName());
                    salesOrderReportHolder.addressValueView.setText(((SalesOrderReportItem) items.get(position)).getAddress());
                    salesOrderReportHolder.pinCodeValueView.setText(((SalesOrderReportItem) items.get(position)).getPinCode());

                    // Case-insensitive through Locale.ROOT: "DELIVERED" takes the success palette,
                    // "SHIPPED" the suspense palette, "CANCELLED" the failure palette and any
                    // other status the pending palette. This report recolours the card's stroke
                    // instead of a layout background, replacing the report-action stroke colour
                    // set at creation.
                    switch (((SalesOrderReportItem) items.get(position)).getStatus().toUpperCase(java.util.Locale.ROOT)) {
                        case "DELIVERED":
                            salesOrderReportHolder.statusValueView.setTextColor(Color.parseColor(salesOrderActivity.settings.getSuccessTextColor()));
                            salesOrderReportHolder.statusValueView.setBackgroundColor(Color.parseColor(salesOrderActivity.settings.getSuccessBackgroundColor()));
                            salesOrderReportHolder.cardView.setStrokeColor(Color.parseColor(salesOrderActivity.settings.getSuccessBackgroundColor()));
                            break;
                        case "SHIPPED":
                            salesOrderReportHolder.statusValueView.setTextColor(Color.parseColor(salesOrderActivity.settings.getSuspenseTextColor()));
                            salesOrderReportHolder.statusValueView.setBackgroundColor(Color.parseColor(salesOrderActivity.settings.getSuspenseBackgroundColor()));
                            salesOrderReportHolder.cardView.setStrokeColor(Color.parseColor(salesOrderActivity.settings.getSuspenseBackgroundColor()));
                            break;
                        case "CANCELLED":
                            salesOrderReportHolder.statusValueView.setTextColor(Color.parseColor(salesOrderActivity.settings.getFailureTextColor()));
                            salesOrderReportHolder.statusValueView.setBackgroundColor(Color.parseColor(salesOrderActivity.settings.getFailureBackgroundColor()));
                            salesOrderReportHolder.cardView.setStrokeColor(Color.parseColor(salesOrderActivity.settings.getFailureBackgroundColor()));
                            break;
                        default:
                            salesOrderReportHolder.statusValueView.setTextColor(Color.parseColor(salesOrderActivity.settings.getPendingTextColor()));
                            salesOrderReportHolder.statusValueView.setBackgroundColor(Color.parseColor(salesOrderActivity.settings.getPendingBackgroundColor()));
                            salesOrderReportHolder.cardView.setStrokeColor(Color.parseColor(salesOrderActivity.settings.getPendingBackgroundColor()));
                    }

                    // Shown in its original case and padded with a space each side, e.g. "Shipped"
                    // becomes " Shipped ".
                    String status = " " + ((SalesOrderReportItem) items.get(position)).getStatus() + " ";
                    salesOrderReportHolder.statusValueView.setText(status);

                    salesOrderReportHolder.remarksValueView.setText(((SalesOrderReportItem) items.get(position)).getRemarks());

                    // The product image URL goes into the view the holder calls operatorImage;
                    // Glide clears the earlier request on that reused view first.
                    String operatorImageURL = ((SalesOrderReportItem) items.get(position)).getProductImageURL();
                    Glide.with(context).load(operatorImageURL).into(salesOrderReportHolder.operatorImage);

                    // The share icon comes from a URL in settings and is loaded on every bind,
                    // even though it is the same for all rows.
                    String shareImageURL = salesOrderActivity.settings.getShareIconURL();
                    Glide.with(context).load(shareImageURL).into(salesOrderReportHolder.shareImage);

                    // Tapping the share image passes this adapter, the bound position and the code
                    // 5 to the listener; a new listener replaces the old one on each bind.
                    salesOrderReportHolder.shareImage.setOnClickListener(new PositionClickListener(this, position, 5));

                }
                break;
            case 0:
                // The UPI branch reads the NavItem at listPosition straight from items, without
                // the NO_POSITION check the report branches use; it relies on items matching
                // getItemCount, which for type 0 reads items too.
                ImageTextViewHolder upiHolder = (ImageTextViewHolder) itemHolder;
                NavItem upiApp = (NavItem) items.get(listPosition);

                // Bind the image and text to the views
                upiHolder.icon.setImageDrawable(upiApp.icon);
                // The title text and icon drawable come from the NavItem's fields as is; the whole
                // row view then gets a listener carrying this adapter, the item and the code 1,
                // replaced on each bind.
                upiHolder.title.setText(upiApp.title);

                // Setup the click listener
                upiHolder.itemView.setOnClickListener(new ActionClickListener2(this, upiApp, 1));
                break;
            case 7:
                // To-user rows bind from data cast to a list of PaymentUserItem; the cast is
                // unchecked, so a wrong element type only shows up as ClassCastException when get
                // returns it.
                ReportCardViewHolder toUserHolder = (ReportCardViewHolder) itemHolder;

                List<PaymentUserItem> userList = (List<PaymentUserItem>) data;

                // The holder's field names do not match their contents: titleView shows the user
                // ID, subtitleView the user name, amountView the name and statusView the user
                // type, as the layout ids found at creation show.
                toUserHolder.titleView.setText(userList.get(listPosition).getUserID());
                toUserHolder.subtitleView.setText(userList.get(listPosition).getUserName());
                toUserHolder.amountView.setText(userList.get(listPosition).getName());
                toUserHolder.statusView.setText(userList.get(listPosition).getUserType());

                // The card gets a listener with this adapter, the holder and the code 23 only when
                // the activity's response text contains "TOUSERLIST" anywhere; contains is a plain
                // substring test over the whole string.
                if (((ToUserListActivity) activity).responseJson.contains("TOUSERLIST"))
                    toUserHolder.cardView.setOnClickListener(new ActionClickListener2(this, toUserHolder, 23));
                break;
            case 8:
                // Transaction rows use ReportRowHolder and the TransactionReportActivity's
                // settings.
                ReportRowHolder holder = (ReportRowHolder) itemHolder;
                TransactionReportActivity transactionActivity = (TransactionReportActivity) activity;
                int transactionPosition = holder.getBindingAdapterPosition();
                if (transactionPosition != -1) {
                    // The last bound transaction's ID is stored first and then reused for the
                    // record label, so the label and the activity's searchText hold the same text,
                    // e.g. ID 42 shows "ID: 42".
                    transactionActivity.searchText = String.valueOf(((TransactionReportItem) ((List) data).get(transactionPosition)).getID());

                    String recordId = "ID: " + transactionActivity.searchText;
                    // One-based row number for display, e.g. listPosition 2 shows "POS: 3".
                    String position_ = "POS: " + (listPosition + 1);
                    holder.titleText.setText(recordId);
                    holder.valueText.setText(position_);

                    // The date and time are joined with one space and shown in labelText, which
                    // the creation branch bound to the date value view.
                    String date = ((TransactionReportItem) ((List) data).get(transactionPosition)).getTDate() + " " + ((TransactionReportItem) ((List) data).get(transactionPosition)).getTTime();

                    holder.labelText.setText(date);

                    // Field names again differ from content: dateText shows the user ID,
                    // amountText the reference ID, timeText the transaction details, balanceText
                    // the opening balance, referenceText the debit, statusText the credit and
                    // remarksText the closing balance.
                    holder.dateText.setText(((TransactionReportItem) ((List) data).get(transactionPosition)).getUserID());
                    holder.amountText.setText(((TransactionReportItem) ((List) data).get(transactionPosition)).getReferenceID());
                    holder.timeText.setText(((TransactionReportItem) ((List) data).get(transactionPosition)).getTransactionDetails());
                    holder.balanceText.setText(String.valueOf(((TransactionReportItem) ((List) data).get(transactionPosition)).getOBalance()));
                    holder.referenceText.setText(String.valueOf(((TransactionReportItem) ((List) data).get(transactionPosition)).getDebit()));
                    holder.statusText.setText(String.valueOf(((TransactionReportItem) ((List) data).get(transactionPosition)).getCredit()));
                    holder.remarksText.setText(String.valueOf(((TransactionReportItem) ((List) data).get(transactionPosition)).getCBalance()));

                    // subtitleText is the balance-type view, so it carries the " DMR " or " MAIN "
                    // badge with the matching colours.
                    if (((TransactionReportItem) ((List) data).get(transactionPosition)).isDMR()) {
                        holder.subtitleText.setBackgroundColor(Color.parseColor(transactionActivity.settings.getDMRBalanceBackgroundColor()));
                        holder.subtitleText.setTextColor(Color.parseColor(transactionActivity.settings.getDMRBalanceTextColor()));
                        holder.subtitleText.setText(" DMR ");
                    } else {
                        holder.subtitleText.setBackgroundColor(Color.parseColor(transactionActivity.settings.getNormalBalanceBackgroundColor()));
                        holder.subtitleText.setTextColor(Color.parseColor(transactionActivity.settings.getNormalBalanceTextColor()));
                        holder.subtitleText.setText(" MAIN ");
                    }

                }

                break;
            default:
                // The default branch binds the user list for any viewType other than 0 to 8,
                // casting to CardViewHolder and UserListActivity.
                CardViewHolder userHolder = (CardViewHolder) itemHolder;
                UserListActivity userActivity = (UserListActivity) activity;

                int userPosition = userHolder.getBindingAdapterPosition();
                if (userPosition != -1) {
                    // Like the other reports, the last bound user's ID goes into the activity's
                    // filter field.
                    userActivity.filterText = String.valueOf(((UserListItem) ((List) data).get(userPosition)).getID());

                    // Mapping by layout ids: dateView shows the user ID, amountView the user name,
                    // statusView the name, idView the parent ID, remarkView the user type,
                    // valueView the balance and detailView the DMR balance.
                    userHolder.dateView.setText(((UserListItem) ((List) data).get(userPosition)).getUserID());
                    userHolder.amountView.setText(((UserListItem) ((List) data).get(userPosition)).getUserName());
                    userHolder.statusView.setText(((UserListItem) ((List) data).get(userPosition)).getName());
                    userHolder.idView.setText(((UserListItem) ((List) data).get(userPosition)).getParentID());
                    userHolder.remarkView.setText(((UserListItem) ((List) data).get(userPosition)).getUserType());
                    userHolder.valueView.setText(String.valueOf(((UserListItem) ((List) data).get(userPosition)).getBalance()));
                    userHolder.detailView.setText(String.valueOf(((UserListItem) ((List) data).get(userPosition)).getDMRBalance()));

                    // isStatus true shows "ACTIVE" with the success colours on the label and the
                    // card stroke; false shows "INACTIVE" with the failure colours, so a reused
                    // card always gets the stroke of its current user.
                    if (((UserListItem) ((List) data).get(userPosition)).isStatus()) {
                        userHolder.typeView.setTextColor(Color.parseColor(userActivity.settings.getSuccessTextColor()));
                        userHolder.typeView.setBackgroundColor(Color.parseColor(userActivity.settings.getSuccessBackgroundColor()));
                        userHolder.typeView.setText("ACTIVE");
                        userHolder.cardView.setStrokeColor(Color.parseColor(userActivity.settings.getSuccessBackgroundColor()));
                    } else {
                        userHolder.typeView.setTextColor(Color.parseColor(userActivity.settings.getFailureTextColor()));
                        userHolder.typeView.setBackgroundColor(Color.parseColor(userActivity.settings.getFailureBackgroundColor()));
                        userHolder.typeView.setText("INACTIVE");
                        userHolder.cardView.setStrokeColor(Color.parseColor(userActivity.settings.getFailureBackgroundColor()));
                    }

                    // The card gets a listener with this adapter, the holder and the code 24 only
                    // when responseData is non-null and contains "TOUSERLIST"; the null test runs
                    // first, so a null response just leaves no new listener. Any exception while
                    // attaching is caught and dropped, so the row stays bound.
                    try {
                        if (userActivity.responseData != null && userActivity.responseData.contains("TOUSERLIST"))
                            userHolder.cardView.setOnClickListener(new ActionClickListener2(this, userHolder, 24));
                    } catch (Exception e) {

                    }

                }
        }

    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewTypeParam) {
        // Switches on the viewType field, not on viewTypeParam, which is 0 for every row since
        // getItemViewType is not overridden here. Each case inflates its layout, styles the fixed
        // labels and stores the views that binding fills into the holder.
        switch (viewType) {
            case 1:
                // Inflated with the parent but attachToRoot false: the parent gives the row its
                // layout params and RecyclerView itself adds the view later; attaching here would
                // throw once RecyclerView tried to add it again.
                LayoutInflater compliantInflater = LayoutInflater.from(context);
                View compliantReportView = compliantInflater.inflate(R.layout.compliantreportlayout, parent, false);
                CompliantReportHolder compliantReportHolder = new CompliantReportHolder(compliantReportView);
                // The main and header areas take the report-action background and the content area
                // the report background; the bind step later replaces the main layout's colour
                // with a status colour for each row.
                compliantReportHolder.mainLayout = compliantReportView.findViewById(R.id.relativeLayout_CompliantReportLayout_Main);
                RelativeLayout compliantHeader = compliantReportView.findViewById(R.id.relativeLayout_CompliantReportLayout_Header);
                RelativeLayout compliantRootLayout = compliantReportView.findViewById(R.id.relativeLayout_CompliantReportLayout_Content);
                CompliantReportActivity compliantActivity_ = (CompliantReportActivity) activity;
                compliantReportHolder.mainLayout.setBackgroundColor(Color.parseColor(compliantActivity_.settings.getReportActionBackgroundColor()));
                compliantHeader.setBackgroundColor(Color.parseColor(compliantActivity_.settings.getReportActionBackgroundColor()));
                compliantRootLayout.setBackgroundColor(Color.parseColor(compliantActivity_.settings.getReportBackgroundColor()));
                compliantReportHolder.operatorImage = compliantReportView.findViewById(R.id.imageView_CompliantReportLayout_Operator);

                // Header labels are kept only as locals: they are styled once with the header
                // colour, size and style and never touched at bind time, since their text does not
                // change from row to row.
                TextView compliantHeaderDateView = compliantReportView.findViewById(R.id.textView_CompliantReportLayout_Date);
                compliantActivity_.styler.applyStyle(compliantHeaderDateView, "", compliantActivity_.settings.getHeaderTextColor(), compliantActivity_.settings.getHeaderTextSize(), compliantActivity_.settings.getHeaderTextStyle());
                TextView compliantHeaderUserIdView = compliantReportView.findViewById(R.id.textView_CompliantReportLayout_UserID);
                compliantActivity_.styler.applyStyle(compliantHeaderUserIdView, "", compliantActivity_.settings.getHeaderTextColor(), compliantActivity_.settings.getHeaderTextSize(), compliantActivity_.settings.getHeaderTextStyle());
                TextView compliantHeaderRechargeIdView = compliantReportView.findViewById(R.id.textView_CompliantReportLayout_RechargeID);
                compliantActivity_.styler.applyStyle(compliantHeaderRechargeIdView, "", compliantActivity_.settings.getHeaderTextColor(), compliantActivity_.settings.getHeaderTextSize(), compliantActivity_.settings.getHeaderTextStyle());
                TextView compliantHeaderMobileNumberView = compliantReportView.findViewById(R.id.textView_CompliantReportLayout_MobileNumber);
                compliantActivity_.styler.applyStyle(compliantHeaderMobileNumberView, "", compliantActivity_.settings.getHeaderTextColor(), compliantActivity_.settings.getHeaderTextSize(), compliantActivity_.settings.getHeaderTextStyle());
                TextView compliantHeaderAmountView = compliantReportView.findViewById(R.id.textView_CompliantReportLayout_Amount);
                compliantActivity_.styler.applyStyle(compliantHeaderAmountView, "", compliantActivity_.settings.getHeaderTextColor(), compliantActivity_.settings.getHeaderTextSize(), compliantActivity_.settings.getHeaderTextStyle());
                TextView compliantHeaderMessageView = compliantReportView.findViewById(R.id.textView_CompliantReportLayout_Message);
                compliantActivity_.styler.applyStyle(compliantHeaderMessageView, "", compliantActivity_.settings.getHeaderTextColor(), compliantActivity_.settings.getHeaderTextSize(), compliantActivity_.settings.getHeaderTextStyle());
                TextView compliantHeaderReplyView = compliantReportView.findViewById(R.id.textView_CompliantReportLayout_ReplyMessage);
                compliantActivity_.styler.applyStyle(compliantHeaderReplyView, "", compliantActivity_.settings.getHeaderTextColor(), compliantActivity_.settings.getHeaderTextSize(), compliantActivity_.settings.getHeaderTextStyle());
                TextView compliantHeaderStatusView = compliantReportView.findViewById(R.id.textView_CompliantReportLayout_Status);
                compliantActivity_.styler.applyStyle(compliantHeaderStatusView, "", compliantActivity_.settings.getHeaderTextColor(), compliantActivity_.settings.getHeaderTextSize(), compliantActivity_.settings.getHeaderTextStyle());
                TextView compliantHeaderRequestFromView = compliantReportView.findViewById(R.id.textView_CompliantReportLayout_RequestFrom);
                compliantActivity_.styler.applyStyle(compliantHeaderRequestFromView, "", compliantActivity_.settings.getHeaderTextColor(), compliantActivity_.settings.getHeaderTextSize(), compliantActivity_.settings.getHeaderTextStyle());
                TextView compliantHeaderIPView = compliantReportView.findViewById(R.id.textView_CompliantReportLayout_IP);
                compliantActivity_.styler.applyStyle(compliantHeaderIPView, "", compliantActivity_.settings.getHeaderTextColor(), compliantActivity_.settings.getHeaderTextSize(), compliantActivity_.settings.getHeaderTextStyle());

                // Value views are stored in the holder because binding fills them; they get the
                // body colour, size and style instead of the header ones.
                compliantReportHolder.recordIdView = compliantReportView.findViewById(R.id.textView_CompliantReportLayout_RecordID);
                compliantActivity_.styler.applyStyle(compliantReportHolder.recordIdView , "", compliantActivity_.settings.getBodyTextColor(), compliantActivity_.settings.getBodyTextSize(), compliantActivity_.settings.getBodyTextStyle());
                compliantReportHolder.positionView = compliantReportView.findViewById(R.id.textView_CompliantReportLayout_Position);
                compliantActivity_.styler.applyStyle(compliantReportHolder.positionView , "", compliantActivity_.settings.getBodyTextColor(), compliantActivity_.settings.getBodyTextSize(), compliantActivity_.settings.getBodyTextStyle());
                compliantReportHolder.dateValueView = compliantReportView.findViewById(R.id.textView_CompliantReportLayout_DateV);
                compliantActivity_.styler.applyStyle(compliantReportHolder.dateValueView , "", compliantActivity_.settings.getBodyTextColor(), compliantActivity_.settings.getBodyTextSize(), compliantActivity_.settings.getBodyTextStyle());
                compliantReportHolder.userIdValueView = compliantReportView.findViewById(R.id.textView_CompliantReportLayout_UserIDV);
                compliantActivity_.styler.applyStyle(compliantReportHolder.userIdValueView , "", compliantActivity_.settings.getBodyTextColor(), compliantActivity_.settings.getBodyTextSize(), compliantActivity_.settings.getBodyTextStyle());
                compliantReportHolder.rechargeIdValueView = compliantReportView.findViewById(R.id.textView_CompliantReportLayout_RechargeIDV);
                compliantActivity_.styler.applyStyle(compliantReportHolder.rechargeIdValueView , "", compliantActivity_.settings.getBodyTextColor(), compliantActivity_.settings.getBodyTextSize(), compliantActivity_.settings.getBodyTextStyle());
                compliantReportHolder.mobileValueView = compliantReportView.findViewById(R.id.textView_CompliantReportLayout_MobileNumberV);
                compliantActivity_.styler.applyStyle(compliantReportHolder.mobileValueView , "", compliantActivity_.settings.getBodyTextColor(), compliantActivity_.settings.getBodyTextSize(), compliantActivity_.settings.getBodyTextStyle());
                compliantReportHolder.amountValueView = compliantReportView.findViewById(R.id.textView_CompliantReportLayout_AmountV);
                compliantActivity_.styler.applyStyle(compliantReportHolder.amountValueView , "", compliantActivity_.settings.getBodyTextColor(), compliantActivity_.settings.getBodyTextSize(), compliantActivity_.settings.getBodyTextStyle());
                compliantReportHolder.messageValueView = compliantReportView.findViewById(R.id.textView_CompliantReportLayout_MessageV);
                compliantActivity_.styler.applyStyle(compliantReportHolder.messageValueView , "", compliantActivity_.settings.getBodyTextColor(), compliantActivity_.settings.getBodyTextSize(), compliantActivity_.settings.getBodyTextStyle());
                compliantReportHolder.replyValueView = compliantReportView.findViewById(R.id.textView_CompliantReportLayout_ReplyMessageV);
                compliantActivity_.styler.applyStyle(compliantReportHolder.replyValueView , "", compliantActivity_.settings.getBodyTextColor(), compliantActivity_.settings.getBodyTextSize(), compliantActivity_.settings.getBodyTextStyle());
                compliantReportHolder.statusValueView = compliantReportView.findViewById(R.id.textView_CompliantReportLayout_StatusV);
                compliantActivity_.styler.applyStyle(compliantReportHolder.statusValueView , "", compliantActivity_.settings.getBodyTextColor(), compliantActivity_.settings.getBodyTextSize(), compliantActivity_.settings.getBodyTextStyle());
                compliantReportHolder.requestFromValueView = compliantReportView.findViewById(R.id.textView_CompliantReportLayout_RequestFromV);
                compliantActivity_.styler.applyStyle(compliantReportHolder.requestFromValueView , "", compliantActivity_.settings.getBodyTextColor(), compliantActivity_.settings.getBodyTextSize(), compliantActivity_.settings.getBodyTextStyle());
                compliantReportHolder.ipValueView = compliantReportView.findViewById(R.id.textView_CompliantReportLayout_IPV);
                compliantActivity_.styler.applyStyle(compliantReportHolder.ipValueView , "", compliantActivity_.settings.getBodyTextColor(), compliantActivity_.settings.getBodyTextSize(), compliantActivity_.settings.getBodyTextStyle());
                return compliantReportHolder;
            case 2:
                // The day report reads its text settings from the activity's apps field and styles
                // through applyTextStyle rather than applyStyle.
                LayoutInflater dayInflater = LayoutInflater.from(context);
                View dayView = dayInflater.inflate(R.layout.dayreportlayout, parent, false);
                DayReportHolder dayReportHolder = new DayReportHolder(dayView);
                MaterialCardView dayCardView = dayView.findViewById(R.id.cardView_DayReport_ID);
                // Header labels of the day report, styled once and not kept; unlike the other
                // reports they use the body style, not the header style.
                TextView dayDate = dayView.findViewById(R.id.textView_DayReport_Date);
                DayReportActivity dayActivity_ = (DayReportActivity) activity;
                dayActivity_.styler.applyTextStyle(dayDate, "", dayActivity_.apps.getBodyTextColor(), dayActivity_.apps.getBodyTextSize(), dayActivity_.apps.getBodyTextStyle());
                TextView dayUserId = dayView.findViewById(R.id.textView_DayReport_UserID);
                dayActivity_.styler.applyTextStyle(dayUserId, "", dayActivity_.apps.getBodyTextColor(), dayActivity_.apps.getBodyTextSize(), dayActivity_.apps.getBodyTextStyle());
                TextView dayOpeningBalance = dayView.findViewById(R.id.textView_DayReport_OpeningBalance);
                dayActivity_.styler.applyTextStyle(dayOpeningBalance, "", dayActivity_.apps.getBodyTextColor(), dayActivity_.apps.getBodyTextSize(), dayActivity_.apps.getBodyTextStyle());
                TextView dayTotalPaymentCredit = dayView.findViewById(R.id.textView_DayReport_TotalPaymentCredit);
                dayActivity_.styler.applyTextStyle(dayTotalPaymentCredit, "", dayActivity_.apps.getBodyTextColor(), dayActivity_.apps.getBodyTextSize(), dayActivity_.apps.getBodyTextStyle());
                TextView dayTotalPaymentDebit = dayView.findViewById(R.id.textView_DayReport_TotalPaymentDebit);
                dayActivity_.styler.applyTextStyle(dayTotalPaymentDebit, "", dayActivity_.apps.getBodyTextColor(), dayActivity_.apps.getBodyTextSize(), dayActivity_.apps.getBodyTextStyle());
                TextView dayTotalRecharge = dayView.findViewById(R.id.textView_DayReport_TotalRecharge);
                dayActivity_.styler.applyTextStyle(dayTotalRecharge, "", dayActivity_.apps.getBodyTextColor(), dayActivity_.apps.getBodyTextSize(), dayActivity_.apps.getBodyTextStyle());
                TextView dayTotalDiscount = dayView.findViewById(R.id.textView_DayReport_TotalDiscount);
                dayActivity_.styler.applyTextStyle(dayTotalDiscount, "", dayActivity_.apps.getBodyTextColor(), dayActivity_.apps.getBodyTextSize(), dayActivity_.apps.getBodyTextStyle());
                TextView dayTotalSmsCost = dayView.findViewById(R.id.textView_DayReport_TotalSMSCost);
                dayActivity_.styler.applyTextStyle(dayTotalSmsCost, "", dayActivity_.apps.getBodyTextColor(), dayActivity_.apps.getBodyTextSize(), dayActivity_.apps.getBodyTextStyle());
                TextView dayClosingBalance = dayView.findViewById(R.id.textView_DayReport_ClosingBalance);
                dayActivity_.styler.applyTextStyle(dayClosingBalance, "", dayActivity_.apps.getBodyTextColor(), dayActivity_.apps.getBodyTextSize(), dayActivity_.apps.getBodyTextStyle());

                // Date and user ID value views, kept in the holder for binding.
                dayReportHolder.dateValueView = dayView.findViewById(R.id.textView_DayReport_DateV);
                dayActivity_.styler.applyTextStyle(dayReportHolder.dateValueView, "", dayActivity_.apps.getBodyTextColor(), dayActivity_.apps.getBodyTextSize(), dayActivity_.apps.getBodyTextStyle());
                dayReportHolder.userIdValueView = dayView.findViewById(R.id.textView_DayReport_UserIDV);
                dayActivity_.styler.applyTextStyle(dayReportHolder.userIdValueView, "", dayActivity_.apps.getBodyTextColor(), dayActivity_.apps.getBodyTextSize(), dayActivity_.apps.getBodyTextStyle());
                // The main-balance column of seven value views, in the same order the bind step
                // fills them.
                dayReportHolder.mainOpeningBalanceValueView = dayView.findViewById(R.id.textView_DayReport_MainOpeningBalanceV);
                dayActivity_.styler.applyTextStyle(dayReportHolder.mainOpeningBalanceValueView, "", dayActivity_.apps.getBodyTextColor(), dayActivity_.apps.getBodyTextSize(), dayActivity_.apps.getBodyTextStyle());
                dayReportHolder.mainTotalPaymentCreditValueView = dayView.findViewById(R.id.textView_DayReport_MainTotalPaymentCreditV);
                dayActivity_.styler.applyTextStyle(dayReportHolder.mainTotalPaymentCreditValueView, "", dayActivity_.apps.getBodyTextColor(), dayActivity_.apps.getBodyTextSize(), dayActivity_.apps.getBodyTextStyle());
                dayReportHolder.mainTotalPaymentDebitValueView = dayView.findViewById(R.id.textView_DayReport_MainTotalPaymentDebitV);
                dayActivity_.styler.applyTextStyle(dayReportHolder.mainTotalPaymentDebitValueView, "", dayActivity_.apps.getBodyTextColor(), dayActivity_.apps.getBodyTextSize(), dayActivity_.apps.getBodyTextStyle());
                dayReportHolder.mainTotalRechargeValueView = dayView.findViewById(R.id.textView_DayReport_MainTotalRechargeV);
                dayActivity_.styler.applyTextStyle(dayReportHolder.mainTotalRechargeValueView, "", dayActivity_.apps.getBodyTextColor(), dayActivity_.apps.getBodyTextSize(), dayActivity_.apps.getBodyTextStyle());
                dayReportHolder.mainTotalDiscountValueView = dayView.findViewById(R.id.textView_DayReport_MainTotalDiscountV);
                dayActivity_.styler.applyTextStyle(dayReportHolder.mainTotalDiscountValueView, "", dayActivity_.apps.getBodyTextColor(), dayActivity_.apps.getBodyTextSize(), dayActivity_.apps.getBodyTextStyle());
                dayReportHolder.mainTotalSmsCostValueView = dayView.findViewById(R.id.textView_DayReport_MainTotalSMSCostV);
                dayActivity_.styler.applyTextStyle(dayReportHolder.mainTotalSmsCostValueView, "", dayActivity_.apps.getBodyTextColor(), dayActivity_.apps.getBodyTextSize(), dayActivity_.apps.getBodyTextStyle());
                dayReportHolder.mainClosingBalanceValueView = dayView.findViewById(R.id.textView_DayReport_MainClosingBalanceV);
                dayActivity_.styler.applyTextStyle(dayReportHolder.mainClosingBalanceValueView, "", dayActivity_.apps.getBodyTextColor(), dayActivity_.apps.getBodyTextSize(), dayActivity_.apps.getBodyTextStyle());

                // The DMR column mirrors the main column with seven more value views found by
                // their DMR layout ids.
                dayReportHolder.dmrOpeningBalanceValueView = dayView.findViewById(R.id.textView_DayReport_DMROpeningBalanceV);
                dayActivity_.styler.applyTextStyle(dayReportHolder.dmrOpeningBalanceValueView, "", dayActivity_.apps.getBodyTextColor(), dayActivity_.apps.getBodyTextSize(), dayActivity_.apps.getBodyTextStyle());
                dayReportHolder.dmrTotalPaymentCreditValueView = dayView.findViewById(R.id.textView_DayReport_DMRTotalPaymentCreditV);
                dayActivity_.styler.applyTextStyle(dayReportHolder.dmrTotalPaymentCreditValueView, "", dayActivity_.apps.getBodyTextColor(), dayActivity_.apps.getBodyTextSize(), dayActivity_.apps.getBodyTextStyle());
                dayReportHolder.dmrTotalPaymentDebitValueView = dayView.findViewById(R.id.textView_DayReport_DMRTotalPaymentDebitV);
                dayActivity_.styler.applyTextStyle(dayReportHolder.dmrTotalPaymentDebitValueView, "", dayActivity_.apps.getBodyTextColor(), dayActivity_.apps.getBodyTextSize(), dayActivity_.apps.getBodyTextStyle());
                dayReportHolder.dmrTotalRechargeValueView = dayView.findViewById(R.id.textView_DayReport_DMRTotalRechargeV);
                dayActivity_.styler.applyTextStyle(dayReportHolder.dmrTotalRechargeValueView, "", dayActivity_.apps.getBodyTextColor(), dayActivity_.apps.getBodyTextSize(), dayActivity_.apps.getBodyTextStyle());
                dayReportHolder.dmrTotalDiscountValueView = dayView.findViewById(R.id.textView_DayReport_DMRTotalDiscountV);
                dayActivity_.styler.applyTextStyle(dayReportHolder.dmrTotalDiscountValueView, "", dayActivity_.apps.getBodyTextColor(), dayActivity_.apps.getBodyTextSize(), dayActivity_.apps.getBodyTextStyle());
                dayReportHolder.dmrTotalSmsCostValueView = dayView.findViewById(R.id.textView_DayReport_DMRTotalSMSCostV);
                dayActivity_.styler.applyTextStyle(dayReportHolder.dmrTotalSmsCostValueView, "", dayActivity_.apps.getBodyTextColor(), dayActivity_.apps.getBodyTextSize(), dayActivity_.apps.getBodyTextStyle());
                dayReportHolder.dmrClosingBalanceValueView = dayView.findViewById(R.id.textView_DayReport_DMRClosingBalanceV);
                dayActivity_.styler.applyTextStyle(dayReportHolder.dmrClosingBalanceValueView, "", dayActivity_.apps.getBodyTextColor(), dayActivity_.apps.getBodyTextSize(), dayActivity_.apps.getBodyTextStyle());

                return dayReportHolder;
            case 3:
                // Notification rows reuse the generic TextViewHolder with three views only.
                LayoutInflater notificationInflater = LayoutInflater.from(context);
                View notificationView = notificationInflater.inflate(R.layout.notificationreportlayout, parent, false);
                TextViewHolder notificationReportHolder = new TextViewHolder(notificationView);
                // Date and message type get the header style; the message itself gets the body
                // style below.
                notificationReportHolder.titleView = notificationView.findViewById(R.id.textView_NotificationReport_Date);
                NotificationReportActivity notificationActivity_ = (NotificationReportActivity) activity;
                notificationActivity_.styler.applyStyle(notificationReportHolder.titleView, "", notificationActivity_.settings.getHeaderTextColor(), notificationActivity_.settings.getHeaderTextSize(), notificationActivity_.settings.getHeaderTextStyle());

                notificationReportHolder.subtitleView = notificationView.findViewById(R.id.textView_NotificationReport_MessageType);
                notificationActivity_.styler.applyStyle(notificationReportHolder.subtitleView, "", notificationActivity_.settings.getHeaderTextColor(), notificationActivity_.settings.getHeaderTextSize(), notificationActivity_.settings.getHeaderTextStyle());

                notificationReportHolder.valueView = notificationView.findViewById(R.id.textView_NotificationReport_Message);
                notificationActivity_.styler.applyStyle(notificationReportHolder.valueView, "", notificationActivity_.settings.getBodyTextColor(), notificationActivity_.settings.getBodyTextSize(), notificationActivity_.settings.getBodyTextStyle());

                MaterialCardView notificationCardView = notificationView.findViewById(R.id.cardView_NotificationReport_ID);
                return notificationReportHolder;
            case 4:
            {
                // Braces give this case its own scope: a switch shares one scope, and cases 4, 5
                // and 6 all declare locals such as headerLayout, dateView and statusView, which
                // would clash without them.
                LayoutInflater paymentInflater = LayoutInflater.from(context);
                View paymentReportView = paymentInflater.inflate(R.layout.paymentreportlayout, parent, false);
                PaymentReportDetailHolder paymentReportDetailHolder = new PaymentReportDetailHolder(paymentReportView);
                paymentReportDetailHolder.mainLayout = paymentReportView.findViewById(R.id.relativeLayout_PaymentReportLayout_Main);
                RelativeLayout headerLayout = paymentReportView.findViewById(R.id.relativeLayout_PaymentReportLayout_Header);
                // contentLayout is kept in the holder, not just coloured, because the share
                // button's listener passes it to the activity at bind time.
                paymentReportDetailHolder.contentLayout = paymentReportView.findViewById(R.id.relativeLayout_PaymentReportLayout_Content);

                PaymentReportActivity paymentReportActivity_ = (PaymentReportActivity) activity;
                paymentReportDetailHolder.mainLayout.setBackgroundColor(Color.parseColor(paymentReportActivity_.appSettings.getReportActionBackgroundColor()));
                headerLayout.setBackgroundColor(Color.parseColor(paymentReportActivity_.appSettings.getReportActionBackgroundColor()));
                paymentReportDetailHolder.contentLayout.setBackgroundColor(Color.parseColor(paymentReportActivity_.appSettings.getReportBackgroundColor()));

                // The footer gets the same report-action colour as the header, framing the content
                // area.
                RelativeLayout footerLayout = paymentReportView.findViewById(R.id.relativeLayout_PaymentReportLayout_Footer);
                footerLayout.setBackgroundColor(Color.parseColor(paymentReportActivity_.appSettings.getReportActionBackgroundColor()));

                // Twelve header labels, styled once with the payment activity's header settings
                // and not stored.
                TextView dateView = paymentReportView.findViewById(R.id.textView_PaymentReportLayout_Date);
                paymentReportActivity_.styler.applyStyle(dateView ,"", paymentReportActivity_.appSettings.getHeaderTextColor(), paymentReportActivity_.appSettings.getHeaderTextSize(), paymentReportActivity_.appSettings.getHeaderTextStyle());
                TextView balanceTypeView = paymentReportView.findViewById(R.id.textView_PaymentReportLayout_BalanceType);
                paymentReportActivity_.styler.applyStyle(balanceTypeView ,"", paymentReportActivity_.appSettings.getHeaderTextColor(), paymentReportActivity_.appSettings.getHeaderTextSize(), paymentReportActivity_.appSettings.getHeaderTextStyle());
                TextView fUserIdView = paymentReportView.findViewById(R.id.textView_PaymentReportLayout_FUserID);
                paymentReportActivity_.styler.applyStyle(fUserIdView ,"", paymentReportActivity_.appSettings.getHeaderTextColor(), paymentReportActivity_.appSettings.getHeaderTextSize(), paymentReportActivity_.appSettings.getHeaderTextStyle());
                TextView tUserIdView = paymentReportView.findViewById(R.id.textView_PaymentReportLayout_TUserID);
                paymentReportActivity_.styler.applyStyle(tUserIdView ,"", paymentReportActivity_.appSettings.getHeaderTextColor(), paymentReportActivity_.appSettings.getHeaderTextSize(), paymentReportActivity_.appSettings.getHeaderTextStyle());
                TextView transactionDetailsView = paymentReportView.findViewById(R.id.textView_PaymentReportLayout_TransactionDetails);
                paymentReportActivity_.styler.applyStyle(transactionDetailsView ,"", paymentReportActivity_.appSettings.getHeaderTextColor(), paymentReportActivity_.appSettings.getHeaderTextSize(), paymentReportActivity_.appSettings.getHeaderTextStyle());
                TextView amountView = paymentReportView.findViewById(R.id.textView_PaymentReportLayout_Amount);
                paymentReportActivity_.styler.applyStyle(amountView ,"", paymentReportActivity_.appSettings.getHeaderTextColor(), paymentReportActivity_.appSettings.getHeaderTextSize(), paymentReportActivity_.appSettings.getHeaderTextStyle());
                TextView discountPercentageView = paymentReportView.findViewById(R.id.textView_PaymentReportLayout_DiscountPercentage);
                paymentReportActivity_.styler.applyStyle(discountPercentageView ,"", paymentReportActivity_.appSettings.getHeaderTextColor(), paymentReportActivity_.appSettings.getHeaderTextSize(), paymentReportActivity_.appSettings.getHeaderTextStyle());
                TextView discountAmountView = paymentReportView.findViewById(R.id.textView_PaymentReportLayout_DiscountAmount);
                paymentReportActivity_.styler.applyStyle(discountAmountView ,"", paymentReportActivity_.appSettings.getHeaderTextColor(), paymentReportActivity_.appSettings.getHeaderTextSize(), paymentReportActivity_.appSettings.getHeaderTextStyle());
                TextView totalAmountView = paymentReportView.findViewById(R.id.textView_PaymentReportLayout_TotalAmount);
                paymentReportActivity_.styler.applyStyle(totalAmountView ,"", paymentReportActivity_.appSettings.getHeaderTextColor(), paymentReportActivity_.appSettings.getHeaderTextSize(), paymentReportActivity_.appSettings.getHeaderTextStyle());
                TextView statusView = paymentReportView.findViewById(R.id.textView_PaymentReportLayout_Status);
                paymentReportActivity_.styler.applyStyle(statusView ,"", paymentReportActivity_.appSettings.getHeaderTextColor(), paymentReportActivity_.appSettings.getHeaderTextSize(), paymentReportActivity_.appSettings.getHeaderTextStyle());
                TextView paymentTypeView = paymentReportView.findViewById(R.id.textView_PaymentReportLayout_PaymentType);
                paymentReportActivity_.styler.applyStyle(paymentTypeView ,"", paymentReportActivity_.appSettings.getHeaderTextColor(), paymentReportActivity_.appSettings.getHeaderTextSize(), paymentReportActivity_.appSettings.getHeaderTextStyle());
                TextView reasonView = paymentReportView.findViewById(R.id.textView_PaymentReportLayout_Reason);
                paymentReportActivity_.styler.applyStyle(reasonView ,"", paymentReportActivity_.appSettings.getHeaderTextColor(), paymentReportActivity_.appSettings.getHeaderTextSize(), paymentReportActivity_.appSettings.getHeaderTextStyle());
                TextView remarksView = paymentReportView.findViewById(R.id.textView_PaymentReportLayout_Remarks);
                paymentReportActivity_.styler.applyStyle(remarksView ,"", paymentReportActivity_.appSettings.getHeaderTextColor(), paymentReportActivity_.appSettings.getHeaderTextSize(), paymentReportActivity_.appSettings.getHeaderTextStyle());

                // Value views the bind step fills, each with the body style; balanceTypeValueView
                // and paymentTypeValueView also get colours per row at bind time.
                paymentReportDetailHolder.recordIdView = paymentReportView.findViewById(R.id.textView_PaymentReportLayout_RecordID);
                paymentReportActivity_.styler.applyStyle(paymentReportDetailHolder.recordIdView ,"", paymentReportActivity_.appSettings.getBodyTextColor(), paymentReportActivity_.appSettings.getBodyTextSize(), paymentReportActivity_.appSettings.getBodyTextStyle());
                paymentReportDetailHolder.positionView = paymentReportView.findViewById(R.id.textView_PaymentReportLayout_Position);
                paymentReportActivity_.styler.applyStyle(paymentReportDetailHolder.positionView ,"", paymentReportActivity_.appSettings.getBodyTextColor(), paymentReportActivity_.appSettings.getBodyTextSize(), paymentReportActivity_.appSettings.getBodyTextStyle());
                paymentReportDetailHolder.dateValueView = paymentReportView.findViewById(R.id.textView_PaymentReportLayout_DateV);
                paymentReportActivity_.styler.applyStyle(paymentReportDetailHolder.dateValueView ,"", paymentReportActivity_.appSettings.getBodyTextColor(), paymentReportActivity_.appSettings.getBodyTextSize(), paymentReportActivity_.appSettings.getBodyTextStyle());
                paymentReportDetailHolder.balanceTypeValueView = paymentReportView.findViewById(R.id.textView_PaymentReportLayout_BalanceTypeV);
                paymentReportActivity_.styler.applyStyle(paymentReportDetailHolder.balanceTypeValueView ,"", paymentReportActivity_.appSettings.getBodyTextColor(), paymentReportActivity_.appSettings.getBodyTextSize(), paymentReportActivity_.appSettings.getBodyTextStyle());
                paymentReportDetailHolder.fUserIdValueView = paymentReportView.findViewById(R.id.textView_PaymentReportLayout_FUserIDV);
                paymentReportActivity_.styler.applyStyle(paymentReportDetailHolder.fUserIdValueView ,"", paymentReportActivity_.appSettings.getBodyTextColor(), paymentReportActivity_.appSettings.getBodyTextSize(), paymentReportActivity_.appSettings.getBodyTextStyle());
                paymentReportDetailHolder.tUserIdValueView = paymentReportView.findViewById(R.id.textView_PaymentReportLayout_TUserIDV);
                paymentReportActivity_.styler.applyStyle(paymentReportDetailHolder.tUserIdValueView ,"", paymentReportActivity_.appSettings.getBodyTextColor(), paymentReportActivity_.appSettings.getBodyTextSize(), paymentReportActivity_.appSettings.getBodyTextStyle());
                paymentReportDetailHolder.transactionDetailsValueView = paymentReportView.findViewById(R.id.textView_PaymentReportLayout_TransactionDetailsV);
                paymentReportActivity_.styler.applyStyle(paymentReportDetailHolder.transactionDetailsValueView ,"", paymentReportActivity_.appSettings.getBodyTextColor(), paymentReportActivity_.appSettings.getBodyTextSize(), paymentReportActivity_.appSettings.getBodyTextStyle());
                paymentReportDetailHolder.amountValueView = paymentReportView.findViewById(R.id.textView_PaymentReportLayout_AmountV);
                paymentReportActivity_.styler.applyStyle(paymentReportDetailHolder.amountValueView ,"", paymentReportActivity_.appSettings.getBodyTextColor(), paymentReportActivity_.appSettings.getBodyTextSize(), paymentReportActivity_.appSettings.getBodyTextStyle());
                paymentReportDetailHolder.discountPercentageValueView = paymentReportView.findViewById(R.id.textView_PaymentReportLayout_DiscountPercentageV);
                paymentReportActivity_.styler.applyStyle(paymentReportDetailHolder.discountPercentageValueView ,"", paymentReportActivity_.appSettings.getBodyTextColor(), paymentReportActivity_.appSettings.getBodyTextSize(), paymentReportActivity_.appSettings.getBodyTextStyle());
                paymentReportDetailHolder.discountAmountValueView = paymentReportView.findViewById(R.id.textView_PaymentReportLayout_DiscountAmountV);
                paymentReportActivity_.styler.applyStyle(paymentReportDetailHolder.discountAmountValueView ,"", paymentReportActivity_.appSettings.getBodyTextColor(), paymentReportActivity_.appSettings.getBodyTextSize(), paymentReportActivity_.appSettings.getBodyTextStyle());
                paymentReportDetailHolder.totalAmountValueView = paymentReportView.findViewById(R.id.textView_PaymentReportLayout_TotalAmountV);
                paymentReportActivity_.styler.applyStyle(paymentReportDetailHolder.totalAmountValueView ,"", paymentReportActivity_.appSettings.getBodyTextColor(), paymentReportActivity_.appSettings.getBodyTextSize(), paymentReportActivity_.appSettings.getBodyTextStyle());
                paymentReportDetailHolder.statusValueView = paymentReportView.findViewById(R.id.textView_PaymentReportLayout_StatusV);
                paymentReportActivity_.styler.applyStyle(paymentReportDetailHolder.statusValueView ,"", paymentReportActivity_.appSettings.getBodyTextColor(), paymentReportActivity_.appSettings.getBodyTextSize(), paymentReportActivity_.appSettings.getBodyTextStyle());
                paymentReportDetailHolder.paymentTypeValueView = paymentReportView.findViewById(R.id.textView_PaymentReportLayout_PaymentTypeV);
                paymentReportActivity_.styler.applyStyle(paymentReportDetailHolder.paymentTypeValueView ,"", paymentReportActivity_.appSettings.getBodyTextColor(), paymentReportActivity_.appSettings.getBodyTextSize(), paymentReportActivity_.appSettings.getBodyTextStyle());
                paymentReportDetailHolder.reasonValueView = paymentReportView.findViewById(R.id.textView_PaymentReportLayout_ReasonV);
                paymentReportActivity_.styler.applyStyle(paymentReportDetailHolder.reasonValueView ,"", paymentReportActivity_.appSettings.getBodyTextColor(), paymentReportActivity_.appSettings.getBodyTextSize(), paymentReportActivity_.appSettings.getBodyTextStyle());
                paymentReportDetailHolder.remarksValueView = paymentReportView.findViewById(R.id.textView_PaymentReportLayout_RemarksV);
                paymentReportActivity_.styler.applyStyle(paymentReportDetailHolder.remarksValueView ,"", paymentReportActivity_.appSettings.getBodyTextColor(), paymentReportActivity_.appSettings.getBodyTextSize(), paymentReportActivity_.appSettings.getBodyTextStyle());

                // Only the share button is stored here; its listener is attached per row during
                // binding.
                paymentReportDetailHolder.shareButton = paymentReportView.findViewById(R.id.materialButton_PaymentReportLayout_Share);
                return paymentReportDetailHolder;
            }
            case 5:
            {
                // The same inflate as the other cases, written as one chained call.
                View paymentRequestReportView = LayoutInflater
                        .from(context)
                        .inflate(R.layout.paymentrequestreportlayout, parent, false);

                PaymentRequestReportDetailHolder paymentRequestReportDetailHolder = new PaymentRequestReportDetailHolder(paymentRequestReportView);

                paymentRequestReportDetailHolder.mainLayout = paymentRequestReportView.findViewById(R.id.relativeLayout_PaymentRequestReportLayout_Main);
                RelativeLayout headerLayout = paymentRequestReportView.findViewById(R.id.relativeLayout_PaymentRequestReportLayout_Header);
                paymentRequestReportDetailHolder.contentLayout = paymentRequestReportView.findViewById(R.id.relativeLayout_PaymentRequestReportLayout_Content);

                // Although the local is named paymentReportActivity_, it holds a
                // PaymentRequestReportActivity; this screen's colours come from settings and its
                // text styles from viewStyler.
                PaymentRequestReportActivity paymentReportActivity_ = (PaymentRequestReportActivity) activity;
                paymentRequestReportDetailHolder.mainLayout.setBackgroundColor(Color.parseColor(paymentReportActivity_.settings.getReportActionBackgroundColor()));
                headerLayout.setBackgroundColor(Color.parseColor(paymentReportActivity_.settings.getReportActionBackgroundColor()));
                paymentRequestReportDetailHolder.contentLayout.setBackgroundColor(Color.parseColor(paymentReportActivity_.settings.getReportBackgroundColor()));

                // Footer coloured like the header with the report-action background.
                RelativeLayout footerLayout = paymentRequestReportView.findViewById(R.id.relativeLayout_PaymentRequestReportLayout_Footer);
                footerLayout.setBackgroundColor(Color.parseColor(paymentReportActivity_.settings.getReportActionBackgroundColor()));

                // Header labels styled once and not kept; the bind step never changes them.
                TextView dateView = paymentRequestReportView.findViewById(R.id.textView_PaymentRequestReportLayout_Date);
                paymentReportActivity_.viewStyler.applyTextStyle(dateView ,"", paymentReportActivity_.settings.getHeaderTextColor(), paymentReportActivity_.settings.getHeaderTextSize(), paymentReportActivity_.settings.getHeaderTextStyle());
                TextView balanceTypeView = paymentRequestReportView.findViewById(R.id.textView_PaymentRequestReportLayout_BalanceType);
                paymentReportActivity_.viewStyler.applyTextStyle(balanceTypeView ,"", paymentReportActivity_.settings.getHeaderTextColor(), paymentReportActivity_.settings.getHeaderTextSize(), paymentReportActivity_.settings.getHeaderTextStyle());
                TextView fUserIdView = paymentRequestReportView.findViewById(R.id.textView_PaymentRequestReportLayout_FUserID);
                paymentReportActivity_.viewStyler.applyTextStyle(fUserIdView ,"", paymentReportActivity_.settings.getHeaderTextColor(), paymentReportActivity_.settings.getHeaderTextSize(), paymentReportActivity_.settings.getHeaderTextStyle());
                TextView tUserIdView = paymentRequestReportView.findViewById(R.id.textView_PaymentRequestReportLayout_TUserID);
                paymentReportActivity_.viewStyler.applyTextStyle(tUserIdView ,"", paymentReportActivity_.settings.getHeaderTextColor(), paymentReportActivity_.settings.getHeaderTextSize(), paymentReportActivity_.settings.getHeaderTextStyle());
                TextView amountView = paymentRequestReportView.findViewById(R.id.textView_PaymentRequestReportLayout_Amount);
                paymentReportActivity_.viewStyler.applyTextStyle(amountView ,"", paymentReportActivity_.settings.getHeaderTextColor(), paymentReportActivity_.settings.getHeaderTextSize(), paymentReportActivity_.settings.getHeaderTextStyle());

                TextView fBankDetailsView = paymentRequestReportView.findViewById(R.id.textView_PaymentRequestReportLayout_FBankDetails);
                paymentReportActivity_.viewStyler.applyTextStyle(fBankDetailsView ,"", paymentReportActivity_.settings.getHeaderTextColor(), paymentReportActivity_.settings.getHeaderTextSize(), paymentReportActivity_.settings.getHeaderTextStyle());
                TextView tBankDetailsView = paymentRequestReportView.findViewById(R.id.textView_PaymentRequestReportLayout_TBankDetails);
                paymentReportActivity_.viewStyler.applyTextStyle(tBankDetailsView ,"", paymentReportActivity_.settings.getHeaderTextColor(), paymentReportActivity_.settings.getHeaderTextSize(), paymentReportActivity_.settings.getHeaderTextStyle());
                TextView modesOfPaymentView = paymentRequestReportView.findViewById(R.id.textView_PaymentRequestReportLayout_ModesOfPayment);
                paymentReportActivity_.viewStyler.applyTextStyle(modesOfPaymentView ,"", paymentReportActivity_.settings.getHeaderTextColor(), paymentReportActivity_.settings.getHeaderTextSize(), paymentReportActivity_.settings.getHeaderTextStyle());
                TextView referenceNumberView = paymentRequestReportView.findViewById(R.id.textView_PaymentRequestReportLayout_ReferenceNumber);
                paymentReportActivity_.viewStyler.applyTextStyle(referenceNumberView ,"", paymentReportActivity_.settings.getHeaderTextColor(), paymentReportActivity_.settings.getHeaderTextSize(), paymentReportActivity_.settings.getHeaderTextStyle());

                TextView statusView = paymentRequestReportView.findViewById(R.id.textView_PaymentRequestReportLayout_Status);
                paymentReportActivity_.viewStyler.applyTextStyle(statusView ,"", paymentReportActivity_.settings.getHeaderTextColor(), paymentReportActivity_.settings.getHeaderTextSize(), paymentReportActivity_.settings.getHeaderTextStyle());
                TextView remarksView = paymentRequestReportView.findViewById(R.id.textView_PaymentRequestReportLayout_Remarks);
                paymentReportActivity_.viewStyler.applyTextStyle(remarksView ,"", paymentReportActivity_.settings.getHeaderTextColor(), paymentReportActivity_.settings.getHeaderTextSize(), paymentReportActivity_.settings.getHeaderTextStyle());

                // Body-styled value views stored for binding, including the bank details, mode of
                // payment and reference number specific to requests.
                paymentRequestReportDetailHolder.recordIdView = paymentRequestReportView.findViewById(R.id.textView_PaymentRequestReportLayout_RecordID);
                paymentReportActivity_.viewStyler.applyTextStyle(paymentRequestReportDetailHolder.recordIdView ,"", paymentReportActivity_.settings.getBodyTextColor(), paymentReportActivity_.settings.getBodyTextSize(), paymentReportActivity_.settings.getBodyTextStyle());
                paymentRequestReportDetailHolder.positionView = paymentRequestReportView.findViewById(R.id.textView_PaymentRequestReportLayout_Position);
                paymentReportActivity_.viewStyler.applyTextStyle(paymentRequestReportDetailHolder.positionView ,"", paymentReportActivity_.settings.getBodyTextColor(), paymentReportActivity_.settings.getBodyTextSize(), paymentReportActivity_.settings.getBodyTextStyle());
                paymentRequestReportDetailHolder.dateValueView = paymentRequestReportView.findViewById(R.id.textView_PaymentRequestReportLayout_DateV);
                paymentReportActivity_.viewStyler.applyTextStyle(paymentRequestReportDetailHolder.dateValueView ,"", paymentReportActivity_.settings.getBodyTextColor(), paymentReportActivity_.settings.getBodyTextSize(), paymentReportActivity_.settings.getBodyTextStyle());
                paymentRequestReportDetailHolder.balanceTypeValueView = paymentRequestReportView.findViewById(R.id.textView_PaymentRequestReportLayout_BalanceTypeV);
                paymentReportActivity_.viewStyler.applyTextStyle(paymentRequestReportDetailHolder.balanceTypeValueView ,"", paymentReportActivity_.settings.getBodyTextColor(), paymentReportActivity_.settings.getBodyTextSize(), paymentReportActivity_.settings.getBodyTextStyle());
                paymentRequestReportDetailHolder.fUserIdValueView = paymentRequestReportView.findViewById(R.id.textView_PaymentRequestReportLayout_FUserIDV);
                paymentReportActivity_.viewStyler.applyTextStyle(paymentRequestReportDetailHolder.fUserIdValueView ,"", paymentReportActivity_.settings.getBodyTextColor(), paymentReportActivity_.settings.getBodyTextSize(), paymentReportActivity_.settings.getBodyTextStyle());
                paymentRequestReportDetailHolder.tUserIdValueView = paymentRequestReportView.findViewById(R.id.textView_PaymentRequestReportLayout_TUserIDV);
                paymentReportActivity_.viewStyler.applyTextStyle(paymentRequestReportDetailHolder.tUserIdValueView ,"", paymentReportActivity_.settings.getBodyTextColor(), paymentReportActivity_.settings.getBodyTextSize(), paymentReportActivity_.settings.getBodyTextStyle());
                paymentRequestReportDetailHolder.amountValueView = paymentRequestReportView.findViewById(R.id.textView_PaymentRequestReportLayout_AmountV);
                paymentReportActivity_.viewStyler.applyTextStyle(paymentRequestReportDetailHolder.amountValueView ,"", paymentReportActivity_.settings.getBodyTextColor(), paymentReportActivity_.settings.getBodyTextSize(), paymentReportActivity_.settings.getBodyTextStyle());
                paymentRequestReportDetailHolder.fBankDetailsValueView = paymentRequestReportView.findViewById(R.id.textView_PaymentRequestReportLayout_FBankDetailsV);
                paymentReportActivity_.viewStyler.applyTextStyle(paymentRequestReportDetailHolder.fBankDetailsValueView ,"", paymentReportActivity_.settings.getBodyTextColor(), paymentReportActivity_.settings.getBodyTextSize(), paymentReportActivity_.settings.getBodyTextStyle());
                paymentRequestReportDetailHolder.tBankDetailsValueView = paymentRequestReportView.findViewById(R.id.textView_PaymentRequestReportLayout_TBankDetailsV);
                paymentReportActivity_.viewStyler.applyTextStyle(paymentRequestReportDetailHolder.tBankDetailsValueView ,"", paymentReportActivity_.settings.getBodyTextColor(), paymentReportActivity_.settings.getBodyTextSize(), paymentReportActivity_.settings.getBodyTextStyle());
                paymentRequestReportDetailHolder.modesOfPaymentValueView = paymentRequestReportView.findViewById(R.id.textView_PaymentRequestReportLayout_ModesOfPaymentV);
                paymentReportActivity_.viewStyler.applyTextStyle(paymentRequestReportDetailHolder.modesOfPaymentValueView ,"", paymentReportActivity_.settings.getBodyTextColor(), paymentReportActivity_.settings.getBodyTextSize(), paymentReportActivity_.settings.getBodyTextStyle());
                paymentRequestReportDetailHolder.referenceNumberValueView = paymentRequestReportView.findViewById(R.id.textView_PaymentRequestReportLayout_ReferenceNumberV);
                paymentReportActivity_.viewStyler.applyTextStyle(paymentRequestReportDetailHolder.referenceNumberValueView ,"", paymentReportActivity_.settings.getBodyTextColor(), paymentReportActivity_.settings.getBodyTextSize(), paymentReportActivity_.settings.getBodyTextStyle());
                paymentRequestReportDetailHolder.statusValueView = paymentRequestReportView.findViewById(R.id.textView_PaymentRequestReportLayout_StatusV);
                paymentReportActivity_.viewStyler.applyTextStyle(paymentRequestReportDetailHolder.statusValueView ,"", paymentReportActivity_.settings.getBodyTextColor(), paymentReportActivity_.settings.getBodyTextSize(), paymentReportActivity_.settings.getBodyTextStyle());
                paymentRequestReportDetailHolder.remarksValueView = paymentRequestReportView.findViewById(R.id.textView_PaymentRequestReportLayout_RemarksV);
                paymentReportActivity_.viewStyler.applyTextStyle(paymentRequestReportDetailHolder.remarksValueView ,"", paymentReportActivity_.settings.getBodyTextColor(), paymentReportActivity_.settings.getBodyTextSize(), paymentReportActivity_.settings.getBodyTextStyle());

                // Stored so binding can hide or show it per row; whatever the layout's initial
                // visibility, binding sets it to GONE first.
                paymentRequestReportDetailHolder.statusCheckButton = paymentRequestReportView.findViewById(R.id.materialButton_PaymentRequestReportLayout_StatusCheck);

                // The share button's listener is set during binding, where it captures the row's
                // contentLayout.
                paymentRequestReportDetailHolder.shareButton = paymentRequestReportView.findViewById(R.id.materialButton_PaymentRequestReportLayout_Share);
                return paymentRequestReportDetailHolder;
            }
            case 6:
            {
                // Sales order rows are framed by a MaterialCardView whose stroke starts with the
                // report-action colour and is replaced by a status colour during binding.
                LayoutInflater salesOrderInflater = LayoutInflater.from(context);
                View salesOrderReportView = salesOrderInflater.inflate(R.layout.salesorderreportlayout, parent, false);
                SalesOrderReportHolder salesOrderReportDetailHolder = new SalesOrderReportHolder(salesOrderReportView);

                salesOrderReportDetailHolder.cardView = salesOrderReportView.findViewById(R.id.cardView_SalesOrderReportLayout_ID);
                SalesOrderReportActivity salesOrderReportActivity_ = (SalesOrderReportActivity) activity;
                salesOrderReportDetailHolder.cardView.setStrokeColor(Color.parseColor(salesOrderReportActivity_.settings.getReportActionBackgroundColor()));

                // Main and content layouts are coloured here and not kept; only the card stroke
                // changes per row.
                RelativeLayout mainLayout = salesOrderReportView.findViewById(R.id.relativeLayout_SalesOrderReportLayout_Main);
                mainLayout.setBackgroundColor(Color.parseColor(salesOrderReportActivity_.settings.getReportActionBackgroundColor()));

                RelativeLayout contentLayout = salesOrderReportView.findViewById(R.id.relativeLayout_SalesOrderReportLayout_Content);
                contentLayout.setBackgroundColor(Color.parseColor(salesOrderReportActivity_.settings.getReportBackgroundColor()));

                // Both image views are stored because binding loads a product image and the share
                // icon into them with Glide.
                salesOrderReportDetailHolder.operatorImage = salesOrderReportView.findViewById(R.id.imageView_SalesOrderReportLayout_Operator);
                salesOrderReportDetailHolder.shareImage = salesOrderReportView.findViewById(R.id.imageView_SalesOrderReportLayout_Share);

                // Header labels styled through the activity's _styler field with the header
                // settings.
                TextView oDateView = salesOrderReportView.findViewById(R.id.textView_SalesOrderReportLayout_ODate);
                salesOrderReportActivity_._styler.applyTextStyle(oDateView ,"", salesOrderReportActivity_.settings.getHeaderTextColor(), salesOrderReportActivity_.settings.getHeaderTextSize(), salesOrderReportActivity_.settings.getHeaderTextStyle());
                TextView dDateView = salesOrderReportView.findViewById(R.id.textView_SalesOrderReportLayout_DDate);
                salesOrderReportActivity_._styler.applyTextStyle(dDateView ,"", salesOrderReportActivity_.settings.getHeaderTextColor(), salesOrderReportActivity_.settings.getHeaderTextSize(), salesOrderReportActivity_.settings.getHeaderTextStyle());
                TextView categoryView = salesOrderReportView.findViewById(R.id.textView_SalesOrderReportLayout_Category);
                salesOrderReportActivity_._styler.applyTextStyle(categoryView ,"", salesOrderReportActivity_.settings.getHeaderTextColor(), salesOrderReportActivity_.settings.getHeaderTextSize(), salesOrderReportActivity_.settings.getHeaderTextStyle());
                TextView productView = salesOrderReportView.findViewById(R.id.textView_SalesOrderReportLayout_Product);
                salesOrderReportActivity_._styler.applyTextStyle(productView ,"", salesOrderReportActivity_.settings.getHeaderTextColor(), salesOrderReportActivity_.settings.getHeaderTextSize(), salesOrderReportActivity_.settings.getHeaderTextStyle());
                TextView qtyView = salesOrderReportView.findViewById(R.id.textView_SalesOrderReportLayout_Qty);
                salesOrderReportActivity_._styler.applyTextStyle(qtyView ,"", salesOrderReportActivity_.settings.getHeaderTextColor(), salesOrderReportActivity_.settings.getHeaderTextSize(), salesOrderReportActivity_.settings.getHeaderTextStyle());
                TextView amountView = salesOrderReportView.findViewById(R.id.textView_SalesOrderReportLayout_Amount);
                salesOrderReportActivity_._styler.applyTextStyle(amountView ,"", salesOrderReportActivity_.settings.getHeaderTextColor(), salesOrderReportActivity_.settings.getHeaderTextSize(), salesOrderReportActivity_.settings.getHeaderTextStyle());
                TextView totalAmountView = salesOrderReportView.findViewById(R.id.textView_SalesOrderReportLayout_TotalAmount);
                salesOrderReportActivity_._styler.applyTextStyle(totalAmountView ,"", salesOrderReportActivity_.settings.getHeaderTextColor(), salesOrderReportActivity_.settings.getHeaderTextSize(), salesOrderReportActivity_.settings.getHeaderTextStyle());
                TextView userIdView = salesOrderReportView.findViewById(R.id.textView_SalesOrderReportLayout_UserID);
                salesOrderReportActivity_._styler.applyTextStyle(userIdView ,"", salesOrderReportActivity_.settings.getHeaderTextColor(), salesOrderReportActivity_.settings.getHeaderTextSize(), salesOrderReportActivity_.settings.getHeaderTextStyle());
                TextView mobileNumberView = salesOrderReportView.findViewById(R.id.textView_SalesOrderReportLayout_MobileNumber);
                salesOrderReportActivity_._styler.applyTextStyle(mobileNumberView ,"", salesOrderReportActivity_.settings.getHeaderTextColor(), salesOrderReportActivity_.settings.getHeaderTextSize(), salesOrderReportActivity_.settings.getHeaderTextStyle());
                TextView customerNameView = salesOrderReportView.findViewById(R.id.textView_SalesOrderReportLayout_CustomerName);
                salesOrderReportActivity_._styler.applyTextStyle(customerNameView ,"", salesOrderReportActivity_.settings.getHeaderTextColor(), salesOrderReportActivity_.settings.getHeaderTextSize(), salesOrderReportActivity_.settings.getHeaderTextStyle());
                TextView addressView = salesOrderReportView.findViewById(R.id.textView_SalesOrderReportLayout_Address);
                salesOrderReportActivity_._styler.applyTextStyle(addressView ,"", salesOrderReportActivity_.settings.getHeaderTextColor(), salesOrderReportActivity_.settings.getHeaderTextSize(), salesOrderReportActivity_.settings.getHeaderTextStyle());
                TextView pinCodeView = salesOrderReportView.findViewById(R.id.textView_SalesOrderReportLayout_PinCode);
                salesOrderReportActivity_._styler.applyTextStyle(pinCodeView ,"", salesOrderReportActivity_.settings.getHeaderTextColor(), salesOrderReportActivity_.settings.getHeaderTextSize(), salesOrderReportActivity_.settings.getHeaderTextStyle());
                TextView statusView = salesOrderReportView.findViewById(R.id.textView_SalesOrderReportLayout_Status);
                salesOrderReportActivity_._styler.applyTextStyle(statusView ,"", salesOrderReportActivity_.settings.getHeaderTextColor(), salesOrderReportActivity_.settings.getHeaderTextSize(), salesOrderReportActivity_.settings.getHeaderTextStyle());
                TextView remarksView = salesOrderReportView.findViewById(R.id.textView_SalesOrderReportLayout_Remarks);
                salesOrderReportActivity_._styler.applyTextStyle(remarksView ,"", salesOrderReportActivity_.settings.getHeaderTextColor(), salesOrderReportActivity_.settings.getHeaderTextSize(), salesOrderReportActivity_.settings.getHeaderTextStyle());

                // Fifteen value views, body-styled and stored for binding.
                salesOrderReportDetailHolder.oDateValueView = salesOrderReportView.findViewById(R.id.textView_SalesOrderReportLayout_ODateV);
                salesOrderReportActivity_._styler.applyTextStyle(salesOrderReportDetailHolder.oDateValueView ,"", salesOrderReportActivity_.settings.getBodyTextColor(), salesOrderReportActivity_.settings.getBodyTextSize(), salesOrderReportActivity_.settings.getBodyTextStyle());
                salesOrderReportDetailHolder.oTimeValueView = salesOrderReportView.findViewById(R.id.textView_SalesOrderReportLayout_OTimeV);
                salesOrderReportActivity_._styler.applyTextStyle(salesOrderReportDetailHolder.oTimeValueView ,"", salesOrderReportActivity_.settings.getBodyTextColor(), salesOrderReportActivity_.settings.getBodyTextSize(), salesOrderReportActivity_.settings.getBodyTextStyle());
                salesOrderReportDetailHolder.dDateValueView = salesOrderReportView.findViewById(R.id.textView_SalesOrderReportLayout_DDateV);
                salesOrderReportActivity_._styler.applyTextStyle(salesOrderReportDetailHolder.dDateValueView ,"", salesOrderReportActivity_.settings.getBodyTextColor(), salesOrderReportActivity_.settings.getBodyTextSize(), salesOrderReportActivity_.settings.getBodyTextStyle());
                salesOrderReportDetailHolder.dTimeValueView = salesOrderReportView.findViewById(R.id.textView_SalesOrderReportLayout_DTimeV);
                salesOrderReportActivity_._styler.applyTextStyle(salesOrderReportDetailHolder.dTimeValueView ,"", salesOrderReportActivity_.settings.getBodyTextColor(), salesOrderReportActivity_.settings.getBodyTextSize(), salesOrderReportActivity_.settings.getBodyTextStyle());
                salesOrderReportDetailHolder.categoryValueView = salesOrderReportView.findViewById(R.id.textView_SalesOrderReportLayout_CategoryV);
                salesOrderReportActivity_._styler.applyTextStyle(salesOrderReportDetailHolder.categoryValueView ,"", salesOrderReportActivity_.settings.getBodyTextColor(), salesOrderReportActivity_.settings.getBodyTextSize(), salesOrderReportActivity_.settings.getBodyTextStyle());
                salesOrderReportDetailHolder.productValueView = salesOrderReportView.findViewById(R.id.textView_SalesOrderReportLayout_ProductV);
                salesOrderReportActivity_._styler.applyTextStyle(salesOrderReportDetailHolder.productValueView ,"", salesOrderReportActivity_.settings.getBodyTextColor(), salesOrderReportActivity_.settings.getBodyTextSize(), salesOrderReportActivity_.settings.getBodyTextStyle());
                salesOrderReportDetailHolder.qtyValueView = salesOrderReportView.findViewById(R.id.textView_SalesOrderReportLayout_QtyV);
                salesOrderReportActivity_._styler.applyTextStyle(salesOrderReportDetailHolder.qtyValueView ,"", salesOrderReportActivity_.settings.getBodyTextColor(), salesOrderReportActivity_.settings.getBodyTextSize(), salesOrderReportActivity_.settings.getBodyTextStyle());
                salesOrderReportDetailHolder.amountValueView = salesOrderReportView.findViewById(R.id.textView_SalesOrderReportLayout_AmountV);
                salesOrderReportActivity_._styler.applyTextStyle(salesOrderReportDetailHolder.amountValueView ,"", salesOrderReportActivity_.settings.getBodyTextColor(), salesOrderReportActivity_.settings.getBodyTextSize(), salesOrderReportActivity_.settings.getBodyTextStyle());
                salesOrderReportDetailHolder.totalAmountValueView = salesOrderReportView.findViewById(R.id.textView_SalesOrderReportLayout_TotalAmountV);
                salesOrderReportActivity_._styler.applyTextStyle(salesOrderReportDetailHolder.totalAmountValueView ,"", salesOrderReportActivity_.settings.getBodyTextColor(), salesOrderReportActivity_.settings.getBodyTextSize(), salesOrderReportActivity_.settings.getBodyTextStyle());
                salesOrderReportDetailHolder.userIdValueView = salesOrderReportView.findViewById(R.id.textView_SalesOrderReportLayout_UserIDV);
                salesOrderReportActivity_._styler.applyTextStyle(salesOrderReportDetailHolder.userIdValueView ,"", salesOrderReportActivity_.settings.getBodyTextColor(), salesOrderReportActivity_.settings.getBodyTextSize(), salesOrderReportActivity_.settings.getBodyTextStyle());
                salesOrderReportDetailHolder.mobileNumberValueView = salesOrderReportView.findViewById(R.id.textView_SalesOrderReportLayout_MobileNumberV);
                salesOrderReportActivity_._styler.applyTextStyle(salesOrderReportDetailHolder.mobileNumberValueView ,"", salesOrderReportActivity_.settings.getBodyTextColor(), salesOrderReportActivity_.settings.getBodyTextSize(), salesOrderReportActivity_.settings.getBodyTextStyle());
                salesOrderReportDetailHolder.customerNameValueView = salesOrderReportView.findViewById(R.id.textView_SalesOrderReportLayout_CustomerNameV);
                salesOrderReportActivity_._styler.applyTextStyle(salesOrderReportDetailHolder.customerNameValueView ,"", salesOrderReportActivity_.settings.getBodyTextColor(), salesOrderReportActivity_.settings.getBodyTextSize(), salesOrderReportActivity_.settings.getBodyTextStyle());
                salesOrderReportDetailHolder.addressValueView = salesOrderReportView.findViewById(R.id.textView_SalesOrderReportLayout_AddressV);
                salesOrderReportActivity_._styler.applyTextStyle(salesOrderReportDetailHolder.addressValueView ,"", salesOrderReportActivity_.settings.getBodyTextColor(), salesOrderReportActivity_.settings.getBodyTextSize(), salesOrderReportActivity_.settings.getBodyTextStyle());
                salesOrderReportDetailHolder.pinCodeValueView = salesOrderReportView.findViewById(R.id.textView_SalesOrderReportLayout_PinCodeV);
                salesOrderReportActivity_._styler.applyTextStyle(salesOrderReportDetailHolder.pinCodeValueView ,"", salesOrderReportActivity_.settings.getBodyTextColor(), salesOrderReportActivity_.settings.getBodyTextSize(), salesOrderReportActivity_.settings.getBodyTextStyle());
                salesOrderReportDetailHolder.statusValueView = salesOrderReportView.findViewById(R.id.textView_SalesOrderReportLayout_StatusV);
                salesOrderReportActivity_._styler.applyTextStyle(salesOrderReportDetailHolder.statusValueView ,"", salesOrderReportActivity_.settings.getBodyTextColor(), salesOrderReportActivity_.settings.getBodyTextSize(), salesOrderReportActivity_.settings.getBodyTextStyle());
                salesOrderReportDetailHolder.remarksValueView = salesOrderReportView.findViewById(R.id.textView_SalesOrderReportLayout_RemarksV);
                salesOrderReportActivity_._styler.applyTextStyle(salesOrderReportDetailHolder.remarksValueView ,"", salesOrderReportActivity_.settings.getBodyTextColor(), salesOrderReportActivity_.settings.getBodyTextSize(), salesOrderReportActivity_.settings.getBodyTextStyle());

                return salesOrderReportDetailHolder;
            }
            case 0:
                // The UPI row is inflated without any settings-based styling; only its icon and
                // name views are stored.
                LayoutInflater inflater = LayoutInflater.from(context);
                View currentView = inflater.inflate(R.layout.item_upi, parent, false);
                ImageTextViewHolder viewHolder = new ImageTextViewHolder(currentView);

                /* Initialize the views */
                viewHolder.icon = currentView.findViewById(R.id.appIcon);
                viewHolder.title = currentView.findViewById(R.id.appName);
                return viewHolder;
            case 7:
                // Here the inflater comes from context cast to ToUserListActivity, so with type 7
                // the context argument must be that activity, not just any AppCompatActivity.
                View toUserListView = LayoutInflater.from(((ToUserListActivity) context)).inflate(R.layout.touserlistlayout, parent, false);
                ReportCardViewHolder toUserListHolder = new ReportCardViewHolder(toUserListView);

                // To-user labels are styled through the activity's backgroundHelper with the
                // header settings and not kept.
                TextView userId = toUserListView.findViewById(R.id.textView_ToUserListLayout_UserID);
                ToUserListActivity toUserListActivity_ = (ToUserListActivity) activity;
                toUserListActivity_.backgroundHelper.applyStyle(userId, "" ,toUserListActivity_.settings.getHeaderTextColor(), toUserListActivity_.settings.getHeaderTextSize(), toUserListActivity_.settings.getHeaderTextStyle());
                TextView userName = toUserListView.findViewById(R.id.textView_ToUserListLayout_UserName);
                toUserListActivity_.backgroundHelper.applyStyle(userName, "" ,toUserListActivity_.settings.getHeaderTextColor(), toUserListActivity_.settings.getHeaderTextSize(), toUserListActivity_.settings.getHeaderTextStyle());
                TextView name = toUserListView.findViewById(R.id.textView_ToUserListLayout_Name);
                toUserListActivity_.backgroundHelper.applyStyle(name, "" ,toUserListActivity_.settings.getHeaderTextColor(), toUserListActivity_.settings.getHeaderTextSize(), toUserListActivity_.settings.getHeaderTextStyle());
                TextView userType = toUserListView.findViewById(R.id.textView_ToUserListLayout_UserType);
                toUserListActivity_.backgroundHelper.applyStyle(userType, "" ,toUserListActivity_.settings.getHeaderTextColor(), toUserListActivity_.settings.getHeaderTextSize(), toUserListActivity_.settings.getHeaderTextStyle());

                // Value views stored under generic holder names: titleView for user ID,
                // subtitleView for user name, amountView for name and statusView for user type.
                toUserListHolder.titleView = toUserListView.findViewById(R.id.textView_ToUserListLayout_UserIDV);
                toUserListActivity_.backgroundHelper.applyStyle(toUserListHolder.titleView, "" ,toUserListActivity_.settings.getBodyTextColor(), toUserListActivity_.settings.getBodyTextSize(), toUserListActivity_.settings.getBodyTextStyle());
                toUserListHolder.subtitleView = toUserListView.findViewById(R.id.textView_ToUserListLayout_UserNameV);
                toUserListActivity_.backgroundHelper.applyStyle(toUserListHolder.subtitleView, "" ,toUserListActivity_.settings.getBodyTextColor(), toUserListActivity_.settings.getBodyTextSize(), toUserListActivity_.settings.getBodyTextStyle());
                toUserListHolder.amountView = toUserListView.findViewById(R.id.textView_ToUserListLayout_NameV);
                toUserListActivity_.backgroundHelper.applyStyle(toUserListHolder.amountView, "" ,toUserListActivity_.settings.getBodyTextColor(), toUserListActivity_.settings.getBodyTextSize(), toUserListActivity_.settings.getBodyTextStyle());
                toUserListHolder.statusView = toUserListView.findViewById(R.id.textView_ToUserListLayout_UserTypeV);
                toUserListActivity_.backgroundHelper.applyStyle(toUserListHolder.statusView, "" ,toUserListActivity_.settings.getBodyTextColor(), toUserListActivity_.settings.getBodyTextSize(), toUserListActivity_.settings.getBodyTextStyle());

                // The card is stored so binding can attach the click listener to it.
                toUserListHolder.cardView = toUserListView.findViewById(R.id.cardView_ToUserListLayout_ID);

                return toUserListHolder;
            case 8:
                // Transaction rows use the generic ReportRowHolder, whose field names describe
                // none of the layout's contents.
                LayoutInflater transactionInflater = LayoutInflater.from(context);
                View transactionReportView = transactionInflater.inflate(R.layout.transactionreportlayout, parent, false);
                ReportRowHolder transactionReportDetailHolder = new ReportRowHolder(transactionReportView);

                // The main and content layouts are coloured once here; binding does not recolour
                // them, only the balance-type badge.
                RelativeLayout transactionMainLayout = transactionReportView.findViewById(R.id.relativeLayout_TransactionReportLayout_Main);
                RelativeLayout transactionContentLayout = transactionReportView.findViewById(R.id.relativeLayout_TransactionReportLayout_Content);

                TransactionReportActivity transactionReportActivity = (TransactionReportActivity) activity;
                transactionMainLayout.setBackgroundColor(Color.parseColor(transactionReportActivity.settings.getReportActionBackgroundColor()));
                transactionContentLayout.setBackgroundColor(Color.parseColor(transactionReportActivity.settings.getReportBackgroundColor()));
                // Nine header labels styled once and not kept.
                TextView transactionDate = transactionReportView.findViewById(R.id.textView_TransactionReportLayout_Date);
                transactionReportActivity.viewStyler.applyTextStyle(transactionDate ,"", transactionReportActivity.settings.getHeaderTextColor(), transactionReportActivity.settings.getHeaderTextSize(), transactionReportActivity.settings.getHeaderTextStyle());
                TextView transactionBalanceType = transactionReportView.findViewById(R.id.textView_TransactionReportLayout_BalanceType);
                transactionReportActivity.viewStyler.applyTextStyle(transactionBalanceType ,"", transactionReportActivity.settings.getHeaderTextColor(), transactionReportActivity.settings.getHeaderTextSize(), transactionReportActivity.settings.getHeaderTextStyle());
                TextView transactionUserId = transactionReportView.findViewById(R.id.textView_TransactionReportLayout_UserID);
                transactionReportActivity.viewStyler.applyTextStyle(transactionUserId ,"", transactionReportActivity.settings.getHeaderTextColor(), transactionReportActivity.settings.getHeaderTextSize(), transactionReportActivity.settings.getHeaderTextStyle());
                TextView transactionReferenceId = transactionReportView.findViewById(R.id.textView_TransactionReportLayout_ReferenceID);
                transactionReportActivity.viewStyler.applyTextStyle(transactionReferenceId ,"", transactionReportActivity.settings.getHeaderTextColor(), transactionReportActivity.settings.getHeaderTextSize(), transactionReportActivity.settings.getHeaderTextStyle());
                TextView transactionObalance = transactionReportView.findViewById(R.id.textView_TransactionReportLayout_OBalance);
                transactionReportActivity.viewStyler.applyTextStyle(transactionObalance ,"", transactionReportActivity.settings.getHeaderTextColor(), transactionReportActivity.settings.getHeaderTextSize(), transactionReportActivity.settings.getHeaderTextStyle());
                TextView transactionDebit = transactionReportView.findViewById(R.id.textView_TransactionReportLayout_Debit);
                transactionReportActivity.viewStyler.applyTextStyle(transactionDebit ,"", transactionReportActivity.settings.getHeaderTextColor(), transactionReportActivity.settings.getHeaderTextSize(), transactionReportActivity.settings.getHeaderTextStyle());
                TextView transactionCredit = transactionReportView.findViewById(R.id.textView_TransactionReportLayout_Credit);
                transactionReportActivity.viewStyler.applyTextStyle(transactionCredit ,"", transactionReportActivity.settings.getHeaderTextColor(), transactionReportActivity.settings.getHeaderTextSize(), transactionReportActivity.settings.getHeaderTextStyle());
                TextView transactionCbalanace = transactionReportView.findViewById(R.id.textView_TransactionReportLayout_CBalance);
                transactionReportActivity.viewStyler.applyTextStyle(transactionCbalanace ,"", transactionReportActivity.settings.getHeaderTextColor(), transactionReportActivity.settings.getHeaderTextSize(), transactionReportActivity.settings.getHeaderTextStyle());
                TextView TransactionDetails = transactionReportView.findViewById(R.id.textView_TransactionReportLayout_TransactionDetails);
                transactionReportActivity.viewStyler.applyTextStyle(TransactionDetails ,"", transactionReportActivity.settings.getHeaderTextColor(), transactionReportActivity.settings.getHeaderTextSize(), transactionReportActivity.settings.getHeaderTextStyle());

                // Holder fields map to layout ids: titleText is the record ID, valueText the
                // position, labelText the date, subtitleText the balance type, dateText the user
                // ID, amountText the reference ID, balanceText the opening balance, referenceText
                // the debit, statusText the credit, remarksText the closing balance and timeText
                // the transaction details.
                transactionReportDetailHolder.titleText = transactionReportView.findViewById(R.id.textView_TransactionReportLayout_RecordID);
                transactionReportActivity.viewStyler.applyTextStyle(transactionReportDetailHolder.titleText ,"", transactionReportActivity.settings.getBodyTextColor(), transactionReportActivity.settings.getBodyTextSize(), transactionReportActivity.settings.getBodyTextStyle());
                transactionReportDetailHolder.valueText = transactionReportView.findViewById(R.id.textView_TransactionReportLayout_Position);
                transactionReportActivity.viewStyler.applyTextStyle(transactionReportDetailHolder.valueText ,"", transactionReportActivity.settings.getBodyTextColor(), transactionReportActivity.settings.getBodyTextSize(), transactionReportActivity.settings.getBodyTextStyle());
                transactionReportDetailHolder.labelText = transactionReportView.findViewById(R.id.textView_TransactionReportLayout_DateV);
                transactionReportActivity.viewStyler.applyTextStyle(transactionReportDetailHolder.labelText ,"", transactionReportActivity.settings.getBodyTextColor(), transactionReportActivity.settings.getBodyTextSize(), transactionReportActivity.settings.getBodyTextStyle());
                transactionReportDetailHolder.subtitleText = transactionReportView.findViewById(R.id.textView_TransactionReportLayout_BalanceTypeV);
                transactionReportActivity.viewStyler.applyTextStyle(transactionReportDetailHolder.subtitleText ,"", transactionReportActivity.settings.getBodyTextColor(), transactionReportActivity.settings.getBodyTextSize(), transactionReportActivity.settings.getBodyTextStyle());
                transactionReportDetailHolder.dateText = transactionReportView.findViewById(R.id.textView_TransactionReportLayout_UserIDV);
                transactionReportActivity.viewStyler.applyTextStyle(transactionReportDetailHolder.dateText ,"", transactionReportActivity.settings.getBodyTextColor(), transactionReportActivity.settings.getBodyTextSize(), transactionReportActivity.settings.getBodyTextStyle());
                transactionReportDetailHolder.amountText = transactionReportView.findViewById(R.id.textView_TransactionReportLayout_ReferenceIDV);
                transactionReportActivity.viewStyler.applyTextStyle(transactionReportDetailHolder.amountText ,"", transactionReportActivity.settings.getBodyTextColor(), transactionReportActivity.settings.getBodyTextSize(), transactionReportActivity.settings.getBodyTextStyle());
                transactionReportDetailHolder.balanceText = transactionReportView.findViewById(R.id.textView_TransactionReportLayout_OBalanceV);
                transactionReportActivity.viewStyler.applyTextStyle(transactionReportDetailHolder.balanceText ,"", transactionReportActivity.settings.getBodyTextColor(), transactionReportActivity.settings.getBodyTextSize(), transactionReportActivity.settings.getBodyTextStyle());
                transactionReportDetailHolder.referenceText = transactionReportView.findViewById(R.id.textView_TransactionReportLayout_DebitV);
                transactionReportActivity.viewStyler.applyTextStyle(transactionReportDetailHolder.referenceText ,"", transactionReportActivity.settings.getBodyTextColor(), transactionReportActivity.settings.getBodyTextSize(), transactionReportActivity.settings.getBodyTextStyle());
                transactionReportDetailHolder.statusText = transactionReportView.findViewById(R.id.textView_TransactionReportLayout_CreditV);
                transactionReportActivity.viewStyler.applyTextStyle(transactionReportDetailHolder.statusText ,"", transactionReportActivity.settings.getBodyTextColor(), transactionReportActivity.settings.getBodyTextSize(), transactionReportActivity.settings.getBodyTextStyle());
                transactionReportDetailHolder.remarksText = transactionReportView.findViewById(R.id.textView_TransactionReportLayout_CBalanceV);
                transactionReportActivity.viewStyler.applyTextStyle(transactionReportDetailHolder.remarksText ,"", transactionReportActivity.settings.getBodyTextColor(), transactionReportActivity.settings.getBodyTextSize(), transactionReportActivity.settings.getBodyTextStyle());
                transactionReportDetailHolder.timeText = transactionReportView.findViewById(R.id.textView_TransactionReportLayout_TransactionDetailsV);
                transactionReportActivity.viewStyler.applyTextStyle(transactionReportDetailHolder.timeText ,"", transactionReportActivity.settings.getBodyTextColor(), transactionReportActivity.settings.getBodyTextSize(), transactionReportActivity.settings.getBodyTextStyle());

                return transactionReportDetailHolder;
            default:
                // The user list row is created for every viewType outside 0 to 8, matching the
                // default branches of the other two methods.
                LayoutInflater userInflater = LayoutInflater.from(context);
                View userReportView = userInflater.inflate(R.layout.userlistlayout, parent, false);
                CardViewHolder userReportDetailHolder = new CardViewHolder(userReportView);

                // Eight header labels styled once with the header settings.
                TextView header1 = userReportView.findViewById(R.id.textView_UserListLayout_UserID);
                UserListActivity userReportActivity = (UserListActivity) activity;

                userReportActivity.styler.applyStyle(header1, "", userReportActivity.settings.getHeaderTextColor(), userReportActivity.settings.getHeaderTextSize(), userReportActivity.settings.getHeaderTextStyle());

                TextView header2 = userReportView.findViewById(R.id.textView_UserListLayout_UserName);
                userReportActivity.styler.applyStyle(header2, "", userReportActivity.settings.getHeaderTextColor(), userReportActivity.settings.getHeaderTextSize(), userReportActivity.settings.getHeaderTextStyle());
                // The user-name header label is also stored in the holder as titleView.
                userReportDetailHolder.titleView = header2;

                TextView header3 = userReportView.findViewById(R.id.textView_UserListLayout_Name);
                userReportActivity.styler.applyStyle(header3, "", userReportActivity.settings.getHeaderTextColor(), userReportActivity.settings.getHeaderTextSize(), userReportActivity.settings.getHeaderTextStyle());

                TextView header4 = userReportView.findViewById(R.id.textView_UserListLayout_ParentID);
                userReportActivity.styler.applyStyle(header4, "", userReportActivity.settings.getHeaderTextColor(), userReportActivity.settings.getHeaderTextSize(), userReportActivity.settings.getHeaderTextStyle());

                TextView header5 = userReportView.findViewById(R.id.textView_UserListLayout_UserType);
                userReportActivity.styler.applyStyle(header5, "", userReportActivity.settings.getHeaderTextColor(), userReportActivity.settings.getHeaderTextSize(), userReportActivity.settings.getHeaderTextStyle());
                TextView header6 = userReportView.findViewById(R.id.textView_UserListLayout_Status);
                userReportActivity.styler.applyStyle(header6, "", userReportActivity.settings.getHeaderTextColor(), userReportActivity.settings.getHeaderTextSize(), userReportActivity.settings.getHeaderTextStyle());
                TextView header7 = userReportView.findViewById(R.id.textView_UserListLayout_Balance);
                userReportActivity.styler.applyStyle(header7, "", userReportActivity.settings.getHeaderTextColor(), userReportActivity.settings.getHeaderTextSize(), userReportActivity.settings.getHeaderTextStyle());
                TextView header8 = userReportView.findViewById(R.id.textView_UserListLayout_DMRBalance);
                userReportActivity.styler.applyStyle(header8, "", userReportActivity.settings.getHeaderTextColor(), userReportActivity.settings.getHeaderTextSize(), userReportActivity.settings.getHeaderTextStyle());

                // Holder fields map to layout ids: dateView user ID, amountView user name,
                // statusView name, idView parent ID, remarkView user type, typeView status,
                // valueView balance and detailView DMR balance.
                userReportDetailHolder.dateView = userReportView.findViewById(R.id.textView_UserListLayout_UserIDV);
                userReportActivity.styler.applyStyle(userReportDetailHolder.dateView, "", userReportActivity.settings.getBodyTextColor(), userReportActivity.settings.getBodyTextSize(), userReportActivity.settings.getBodyTextStyle());

                userReportDetailHolder.amountView = userReportView.findViewById(R.id.textView_UserListLayout_UserNameV);
                userReportActivity.styler.applyStyle(userReportDetailHolder.amountView, "", userReportActivity.settings.getBodyTextColor(), userReportActivity.settings.getBodyTextSize(), userReportActivity.settings.getBodyTextStyle());

                userReportDetailHolder.statusView = userReportView.findViewById(R.id.textView_UserListLayout_NameV);
                userReportActivity.styler.applyStyle(userReportDetailHolder.statusView, "", userReportActivity.settings.getBodyTextColor(), userReportActivity.settings.getBodyTextSize(), userReportActivity.settings.getBodyTextStyle());

                userReportDetailHolder.idView = userReportView.findViewById(R.id.textView_UserListLayout_ParentIDV);
                userReportActivity.styler.applyStyle(userReportDetailHolder.idView, "", userReportActivity.settings.getBodyTextColor(), userReportActivity.settings.getBodyTextSize(), userReportActivity.settings.getBodyTextStyle());

                userReportDetailHolder.remarkView = userReportView.findViewById(R.id.textView_UserListLayout_UserTypeV);
                userReportActivity.styler.applyStyle(userReportDetailHolder.remarkView, "", userReportActivity.settings.getBodyTextColor(), userReportActivity.settings.getBodyTextSize(), userReportActivity.settings.getBodyTextStyle());
                userReportDetailHolder.typeView = userReportView.findViewById(R.id.textView_UserListLayout_StatusV);
                userReportActivity.styler.applyStyle(userReportDetailHolder.typeView, "", userReportActivity.settings.getBodyTextColor(), userReportActivity.settings.getBodyTextSize(), userReportActivity.settings.getBodyTextStyle());
                userReportDetailHolder.valueView = userReportView.findViewById(R.id.textView_UserListLayout_BalanceV);
                userReportActivity.styler.applyStyle(userReportDetailHolder.valueView, "", userReportActivity.settings.getBodyTextColor(), userReportActivity.settings.getBodyTextSize(), userReportActivity.settings.getBodyTextStyle());
                userReportDetailHolder.detailView = userReportView.findViewById(R.id.textView_UserListLayout_DMRBalanceV);
                userReportActivity.styler.applyStyle(userReportDetailHolder.detailView, "", userReportActivity.settings.getBodyTextColor(), userReportActivity.settings.getBodyTextSize(), userReportActivity.settings.getBodyTextStyle());


                // The card is stored so binding can set its stroke colour and click listener.
                userReportDetailHolder.cardView = userReportView.findViewById(R.id.cardView_UserListLayout_ID);
                return userReportDetailHolder;

        }
    }

    /**
     * Builds the UPI adapter: viewType is fixed at 0 and data holds the WebView instead of a list,
     * which is why getItemCount and the UPI bind branch read rows only from items.
     */
    public PaymentRequestAdapter(AddBalanceRequestActivity activity, AddBalanceRequestActivity context, List items, WebView webView) {
        this.viewType = 0;
        this.activity = activity;
        this.context = context;
        this.items = items;
        // data now holds a WebView, so any code that casts data to List for this adapter would
        // throw ClassCastException; the type 0 paths shown read items instead.
        this.data = webView;
    }
}
