/*
 * Creates and fills RecyclerView rows for row kinds 0 to 5 and a default kind. The kind is fixed
 * by a constructor argument rather than by RecyclerView's per-row view type. onCreateViewHolder
 * inflates the layout, stores on a holder the views that bind will write, and styles label and
 * value text once from the host activity's settings. onBindViewHolder then casts the list element,
 * writes its values, picks status colours from the same settings and loads images through Glide.
 * Host, list and viewType are shared by all three overrides and must agree, since each branch
 * casts them to fixed classes and a mismatch throws ClassCastException.
 */
package com.cloud.raapidagencies;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.w0_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import styling.ViewStyler;

// One adapter for several screens: viewType picks the layout, the item type and the host activity.
public final class MultiListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Activity that owns the list, typed as Object and cast per viewType: 1 to
     * DTHRechargeActivity, 2 to DashboardActivity, 3 to MobileRechargeActivity, 4 to
     * SalesOrderActivity, and any value other than 0 to 5 to UserSettingsActivity. Types 0 and 5
     * never read it. The casts supply the settings and styler objects that drive colours and text
     * styling, so a host of the wrong class throws ClassCastException the first time a holder is
     * created or bound.
     */
    public final Object host;
    /**
     * Used for every LayoutInflater.from call in onCreateViewHolder and as the Glide request owner
     * in bind cases 1 to 4; the default case passes the user-settings host's activity field to
     * Glide instead.
     */
    public final Context context;
    /**
     * Row data, held by reference to the caller's list. Each element must be the class the
     * viewType expects: 0 MyPlanReportItem, 1 and 3 RechargeReportItem, 2 MenuItem, 4
     * SalesOrderReportItem, 5 PlanReportItem, otherwise UserSettingItem. Because the field refers
     * to the caller's own list, a caller that adds or removes elements has to tell RecyclerView
     * through the adapter's notify methods, or the count RecyclerView holds can disagree with the
     * list.
     */
    public final List items;
    /**
     * Fixed row kind for the whole adapter, read by all three overridden methods. Values 0 to 5
     * each have their own layout and item class; every other value, negative ones included, falls
     * to the default user-settings row. Because the field is final and this class does not
     * override getItemViewType, all rows in one adapter share the same layout.
     */
    public final int viewType;

    /**
     * Stores the four arguments without checking them. A null list, or a host, list and viewType
     * that do not belong together, fails only later, inside getItemCount, onCreateViewHolder or
     * onBindViewHolder. Example: new MultiListAdapter(activity, ctx, plans, 5) expects plans to
     * hold PlanReportItem objects and never touches activity.
     */
    public MultiListAdapter(Object obj, Context context, List list, int type) {
        super();
        this.viewType = type;
        this.host = obj;
        this.context = context;
        this.items = list;
    }

    /**
     * Reports the list size as the row count. Every branch of the switch returns the same value,
     * so the viewType has no effect on the count. An empty list gives 0, and RecyclerView then
     * never calls onCreateViewHolder or onBindViewHolder. A null list throws NullPointerException
     * on the size call. The size is read on each call, so it follows later changes to the shared
     * list.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
            case 5:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * Writes one element's values into a holder that onCreateViewHolder built for the same
     * viewType. Holders are recycled, so every view a branch touches is set on each completed
     * bind, including blanks and both arms of each colour choice; no text or colour from an
     * earlier row then remains. Cases 1, 3, 4 and the default read the element at
     * getBindingAdapterPosition and skip all work when it is -1. Cases 0, 2 and 5 index the list
     * with the position argument directly.
     */
    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        int type = this.viewType;
        Context context = this.context;
        Object obj = this.host;
        List list = this.items;
        // Branches on the adapter-wide viewType, not on the holder's own type. The holder cast in
        // each case relies on onCreateViewHolder having used the same switch on the same final
        // field, which keeps the two methods in step.
        switch (type) {
            case 0:
                // Plan rows: the holder must be an ItemViewHolder2 built by case 0 of
                // onCreateViewHolder. Price goes to the title view and description to the
                // subtitle. No host or settings are read, so this row kind has no theme-driven
                // colours.
                ItemViewHolder2 itemViewHolder2 = (ItemViewHolder2) holder;
                itemViewHolder2.titleView.setText(((MyPlanReportItem) list.get(position)).getPrice());
                itemViewHolder2.subtitleView.setText(((MyPlanReportItem) list.get(position)).getDescription());
                // A fresh ActionClickListener2 is attached on every bind, replacing the listener
                // left from the holder's previous row. It receives this adapter, the holder and
                // the code 4; it is given the holder, not a position. What the code selects is
                // decided inside ActionClickListener2.
                itemViewHolder2.cardView.setOnClickListener(new ActionClickListener2(this, itemViewHolder2, 4));
                return;
            case 1:
                // DTH recharge report rows, using the shared rechargereportlayout holder. Colours
                // come from the DTHRechargeActivity host's settings field. Case 3 runs the same
                // steps against a MobileRechargeActivity host whose settings field is named
                // appSettings, so the two branches have to be kept in parallel.
                RechargeDetailHolder rechargeDetailHolder = (RechargeDetailHolder) holder;
                DTHRechargeActivity dTHRechargeActivity = (DTHRechargeActivity) obj;
                // getBindingAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder
                // is no longer tied to an adapter position, for example after its item was removed
                // and before the next layout pass. The guard below then leaves the holder
                // untouched. In the normal case it equals the position argument.
                int reportPosition = rechargeDetailHolder.getBindingAdapterPosition();
                // Short aliases for holder views that are written in more than one place below.
                // They refer to the same view objects, so setting them updates the holder's views.
                TextView textView = rechargeDetailHolder.field3Text;
                ImageView imageView = rechargeDetailHolder.operatorImage;
                TextView textView2 = rechargeDetailHolder.balanceTypeText;
                RelativeLayout relativeLayout = rechargeDetailHolder.mainLayout;
                TextView textView3 = rechargeDetailHolder.statusText;
                // Every list access sits inside this guard, so a -1 position never reaches
                // list.get and never throws IndexOutOfBoundsException. The row then keeps whatever
                // its last bind wrote.
                if (reportPosition != -1) {
                    // Builds the record label from the item's ID; an ID of 1024 gives "ID: 1024".
                    // The local str is reused further down for the balance-type label, which works
                    // only because recordIdText has already received this text by then.
                    String str = "ID: " + ((RechargeReportItem) list.get(reportPosition)).getID();
                    // The position label is built by w0_2.h from the prefix and the one-based row
                    // number. The position argument is 0-based, so the first row passes 1. Case 3
                    // builds the same label with plain concatenation.
                    String positionText = w0_2.h("POS: ", position + 1);
                    rechargeDetailHolder.recordIdText.setText(str);
                    rechargeDetailHolder.positionText.setText(positionText);
                    // Each getter here repeats list.get(reportPosition) and the cast. The element
                    // is not cached in this branch, so every read sees whatever object sits at
                    // that index at bind time.
                    rechargeDetailHolder.dateText.setText(((RechargeReportItem) list.get(reportPosition)).getSDate());
                    rechargeDetailHolder.sTimeText.setText(((RechargeReportItem) list.get(reportPosition)).getSTime());
                    rechargeDetailHolder.rTimeText.setText(((RechargeReportItem) list.get(reportPosition)).getRTime());
                    rechargeDetailHolder.mobileNumberText.setText(((RechargeReportItem) list.get(reportPosition)).getMobileNumber());
                    rechargeDetailHolder.transactionIdText.setText(((RechargeReportItem) list.get(reportPosition)).getOperatorTransactionID());
                    // The status is upper-cased with Locale.ROOT so that matching the case labels
                    // does not depend on the device language; under a Turkish locale, default
                    // upper-casing maps i to a dotted capital I. Example: "Success" becomes
                    // "SUCCESS" and takes the success colours. A null status throws
                    // NullPointerException here.
                    String upperCase = ((RechargeReportItem) list.get(reportPosition)).getStatus().toUpperCase(java.util.Locale.ROOT);
                    upperCase.getClass();
                    // Picks the text, label-background and row-background colours for the status.
                    // A string switch compares with equals, so only exact upper-case matches of
                    // the four labels hit a case.
                    switch (upperCase) {
                        case "REFUND":
                            // Color.parseColor accepts #RRGGBB, #AARRGGBB and a fixed set of
                            // colour names. Any other settings value throws
                            // IllegalArgumentException, and the bind stops partway, leaving the
                            // rest of this row's views unset.
                            textView3.setTextColor(Color.parseColor(dTHRechargeActivity.settings.getRefundTextColor()));
                            textView3.setBackgroundColor(Color.parseColor(dTHRechargeActivity.settings.getRefundBackgroundColor()));
                            // The main layout gets the same background as the status label, so the
                            // whole row is tinted by status; relativeLayout aliases the holder's
                            // mainLayout.
                            relativeLayout.setBackgroundColor(Color.parseColor(dTHRechargeActivity.settings.getRefundBackgroundColor()));
                            break;
                        case "SUCCESS":
                            textView3.setTextColor(Color.parseColor(dTHRechargeActivity.settings.getSuccessTextColor()));
                            textView3.setBackgroundColor(Color.parseColor(dTHRechargeActivity.settings.getSuccessBackgroundColor()));
                            relativeLayout.setBackgroundColor(Color.parseColor(dTHRechargeActivity.settings.getSuccessBackgroundColor()));
                            break;
                        case "SUSPENSE":
                            textView3.setTextColor(Color.parseColor(dTHRechargeActivity.settings.getSuspenseTextColor()));
                            textView3.setBackgroundColor(Color.parseColor(dTHRechargeActivity.settings.getSuspenseBackgroundColor()));
                            relativeLayout.setBackgroundColor(Color.parseColor(dTHRechargeActivity.settings.getSuspenseBackgroundColor()));
                            break;
                        case "FAILURE":
                            textView3.setTextColor(Color.parseColor(dTHRechargeActivity.settings.getFailureTextColor()));
                            textView3.setBackgroundColor(Color.parseColor(dTHRechargeActivity.settings.getFailureBackgroundColor()));
                            relativeLayout.setBackgroundColor(Color.parseColor(dTHRechargeActivity.settings.getFailureBackgroundColor()));
                            break;
                        // Any status that is not one of the four labels, including an empty string
                        // or "PENDING", uses the pending colours. An unlisted status therefore
                        // still gets a colour instead of keeping the previous row's.
                        default:
                            textView3.setTextColor(Color.parseColor(dTHRechargeActivity.settings.getPendingTextColor()));
                            textView3.setBackgroundColor(Color.parseColor(dTHRechargeActivity.settings.getPendingBackgroundColor()));
                            relativeLayout.setBackgroundColor(Color.parseColor(dTHRechargeActivity.settings.getPendingBackgroundColor()));
                            break;
                    }
                    // The label shows the status as stored, not the upper-cased copy, with one
                    // space of padding on each side. For example, "Refund" is shown as " Refund ",
                    // while its colours were chosen from "REFUND".
                    textView3.setText(" " + ((RechargeReportItem) list.get(reportPosition)).getStatus() + " ");
                    // Amount and user balance pass through String.valueOf before setText. If a
                    // getter returns an int, TextView.setText(int) would treat it as a string
                    // resource id and could throw Resources.NotFoundException, so the conversion
                    // matters.
                    rechargeDetailHolder.amountText.setText(String.valueOf(((RechargeReportItem) list.get(reportPosition)).getAmount()));
                    rechargeDetailHolder.userBalanceText.setText(String.valueOf(((RechargeReportItem) list.get(reportPosition)).getUserBalance()));
                    // Balance-type label: DMR items get the DMR colour pair and the text " DMR ",
                    // all others the normal-balance colours and " MAIN ". str is overwritten here,
                    // after its ID text was already written to recordIdText.
                    if (((RechargeReportItem) list.get(reportPosition)).isDMR()) {
                        textView2.setBackgroundColor(Color.parseColor(dTHRechargeActivity.settings.getDMRBalanceBackgroundColor()));
                        textView2.setTextColor(Color.parseColor(dTHRechargeActivity.settings.getDMRBalanceTextColor()));
                        str = " DMR ";
                    } else {
                        textView2.setBackgroundColor(Color.parseColor(dTHRechargeActivity.settings.getNormalBalanceBackgroundColor()));
                        textView2.setTextColor(Color.parseColor(dTHRechargeActivity.settings.getNormalBalanceTextColor()));
                        str = " MAIN ";
                    }
                    textView2.setText(str);
                    // String.valueOf turns a null operator name into the text "null", so this
                    // comparison never throws. The match is exact and case-sensitive, so only
                    // "MONEYTRANSFER" takes the bank-logo branch.
                    if (String.valueOf(((RechargeReportItem) list.get(reportPosition)).getOperatorName()).equals("MONEYTRANSFER")) {
                        StringBuilder sb = new StringBuilder();
                        // The logo address is the domain_name string resource followed by
                        // Content/banklogos/, the item's Field3 and .png. With Field3 equal to
                        // ABC, the address ends in Content/banklogos/ABC.png. No separator is
                        // inserted after the resource, so the resource text has to supply any
                        // slash before Content.
                        sb.append(dTHRechargeActivity.getResources().getString(R.string.domain_name));
                        sb.append("Content/banklogos/");
                        sb.append(((RechargeReportItem) list.get(reportPosition)).getField3());
                        sb.append(".png");
                        String string = sb.toString();
                        // Glide loads the image asynchronously into the operator ImageView, with
                        // the request tied to context. When this ImageView is bound again for
                        // another row, the next Glide into call on it replaces this request.
                        com.bumptech.glide.Glide.with(context).load(string).into(imageView);
                        // The field text is Field3, a spaced dash, then Field1; Field3 ABC and
                        // Field1 12345 show as "ABC - 12345".
                        textView.setText(((RechargeReportItem) list.get(reportPosition)).getField3() + " - " + ((RechargeReportItem) list.get(reportPosition)).getField1());
                    } else {
                        // Non-transfer rows clear the Field3 text explicitly, because a recycled
                        // holder may still show an earlier transfer's text. Their image comes from
                        // the item's own operator image URL.
                        textView.setText("");
                        com.bumptech.glide.Glide.with(context).load(((RechargeReportItem) list.get(reportPosition)).getOperatorImageURL()).into(imageView);
                    }
                    // Complaint and details both use RechargeDialogClickListener, told apart by
                    // the codes 0 and 1. Both capture reportPosition as an index into the list,
                    // not the item itself; case 3 passes the item object instead.
                    rechargeDetailHolder.complaintButton.setOnClickListener(new RechargeDialogClickListener(this, reportPosition, 0));
                    // Share uses ActionClickListener2 with the holder and code 7: the same
                    // listener class as the plan rows, with a different code.
                    rechargeDetailHolder.shareButton.setOnClickListener(new ActionClickListener2(this, rechargeDetailHolder, 7));
                    rechargeDetailHolder.detailsButton.setOnClickListener(new RechargeDialogClickListener(this, reportPosition, 1));
                }
                return;
            case 2:
                // Dashboard menu tiles: the title and image URL come from the MenuItem at the
                // position argument, with no -1 guard. The holder was styled with the dashboard's
                // menu settings when it was created, so binding only sets content and the click
                // listener.
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.titleView.setText(((MenuItem) list.get(position)).getTitle());
                com.bumptech.glide.Glide.with(context).load(((MenuItem) list.get(position)).getImageURL()).into(itemViewHolder.iconView);
                // PositionClickListener captures the row index and code 1. Sales-order rows use
                // the same class with code 4, so the code is what tells the two uses apart inside
                // the listener.
                itemViewHolder.cardView.setOnClickListener(new PositionClickListener(this, position, 1));
                return;
            case 3:
                // Mobile recharge report rows: same layout and holder fields as case 1, but the
                // host is a MobileRechargeActivity whose settings object is appSettings. Unlike
                // case 1, the element is fetched and cast once into rechargeReportItem and reused
                // for every field.
                RechargeDetailHolder mobileDetailHolder = (RechargeDetailHolder) holder;
                MobileRechargeActivity mobileRechargeActivity = (MobileRechargeActivity) obj;
                int mobilePosition = mobileDetailHolder.getBindingAdapterPosition();
                TextView textView4 = mobileDetailHolder.field3Text;
                ImageView imageView2 = mobileDetailHolder.operatorImage;
                TextView textView5 = mobileDetailHolder.balanceTypeText;
                RelativeLayout relativeLayout2 = mobileDetailHolder.mainLayout;
                TextView textView6 = mobileDetailHolder.statusText;
                if (mobilePosition != -1) {
                    // With a single fetch, every field in this bind comes from one object. It is
                    // this object, not an index, that the complaint and details listeners capture
                    // below.
                    RechargeReportItem rechargeReportItem = (RechargeReportItem) list.get(mobilePosition);
                    String str2 = "ID: " + rechargeReportItem.getID();
                    // Plain concatenation of the one-based row number: position 0 gives "POS: 1",
                    // position 9 gives "POS: 10".
                    String str3 = "POS: " + (position + 1);
                    mobileDetailHolder.recordIdText.setText(str2);
                    mobileDetailHolder.positionText.setText(str3);
                    mobileDetailHolder.dateText.setText(rechargeReportItem.getSDate());
                    mobileDetailHolder.sTimeText.setText(rechargeReportItem.getSTime());
                    mobileDetailHolder.rTimeText.setText(rechargeReportItem.getRTime());
                    mobileDetailHolder.mobileNumberText.setText(rechargeReportItem.getMobileNumber());
                    mobileDetailHolder.transactionIdText.setText(rechargeReportItem.getOperatorTransactionID());
                    // Same status normalisation as case 1: Locale.ROOT upper-casing, then the
                    // labels REFUND, SUCCESS, SUSPENSE and FAILURE, with every other value
                    // coloured as pending.
                    String upperCase2 = rechargeReportItem.getStatus().toUpperCase(java.util.Locale.ROOT);
                    upperCase2.getClass();
                    switch (upperCase2) {
                        case "REFUND":
                            textView6.setTextColor(Color.parseColor(mobileRechargeActivity.appSettings.getRefundTextColor()));
                            textView6.setBackgroundColor(Color.parseColor(mobileRechargeActivity.appSettings.getRefundBackgroundColor()));
                            relativeLayout2.setBackgroundColor(Color.parseColor(mobileRechargeActivity.appSettings.getRefundBackgroundColor()));
                            break;
                        case "SUCCESS":
                            textView6.setTextColor(Color.parseColor(mobileRechargeActivity.appSettings.getSuccessTextColor()));
                            textView6.setBackgroundColor(Color.parseColor(mobileRechargeActivity.appSettings.getSuccessBackgroundColor()));
                            relativeLayout2.setBackgroundColor(Color.parseColor(mobileRechargeActivity.appSettings.getSuccessBackgroundColor()));
                            break;
                        case "SUSPENSE":
                            textView6.setTextColor(Color.parseColor(mobileRechargeActivity.appSettings.getSuspenseTextColor()));
                            textView6.setBackgroundColor(Color.parseColor(mobileRechargeActivity.appSettings.getSuspenseBackgroundColor()));
                            relativeLayout2.setBackgroundColor(Color.parseColor(mobileRechargeActivity.appSettings.getSuspenseBackgroundColor()));
                            break;
                        case "FAILURE":
                            textView6.setTextColor(Color.parseColor(mobileRechargeActivity.appSettings.getFailureTextColor()));
                            textView6.setBackgroundColor(Color.parseColor(mobileRechargeActivity.appSettings.getFailureBackgroundColor()));
                            relativeLayout2.setBackgroundColor(Color.parseColor(mobileRechargeActivity.appSettings.getFailureBackgroundColor()));
                            break;
                        default:
                            textView6.setTextColor(Color.parseColor(mobileRechargeActivity.appSettings.getPendingTextColor()));
                            textView6.setBackgroundColor(Color.parseColor(mobileRechargeActivity.appSettings.getPendingBackgroundColor()));
                            relativeLayout2.setBackgroundColor(Color.parseColor(mobileRechargeActivity.appSettings.getPendingBackgroundColor()));
                            break;
                    }
                    // As in case 1, the displayed status keeps its original casing, with a space
                    // of padding on each side.
                    textView6.setText(" " + rechargeReportItem.getStatus() + " ");
                    mobileDetailHolder.amountText.setText(String.valueOf(rechargeReportItem.getAmount()));
                    mobileDetailHolder.userBalanceText.setText(String.valueOf(rechargeReportItem.getUserBalance()));
                    // The DMR flag picks both the colour pair and the label text. str2 is reused
                    // only after its ID text has been written to recordIdText.
                    if (rechargeReportItem.isDMR()) {
                        textView5.setBackgroundColor(Color.parseColor(mobileRechargeActivity.appSettings.getDMRBalanceBackgroundColor()));
                        textView5.setTextColor(Color.parseColor(mobileRechargeActivity.appSettings.getDMRBalanceTextColor()));
                        str2 = " DMR ";
                    } else {
                        textView5.setBackgroundColor(Color.parseColor(mobileRechargeActivity.appSettings.getNormalBalanceBackgroundColor()));
                        textView5.setTextColor(Color.parseColor(mobileRechargeActivity.appSettings.getNormalBalanceTextColor()));
                        str2 = " MAIN ";
                    }
                    textView5.setText(str2);
                    // Transfer rows build the bank-logo path from the domain_name resource,
                    // Content/banklogos/, Field3 and .png, and show "Field3 - Field1". Other rows
                    // blank the Field3 text, so a recycled holder does not keep a transfer's text.
                    if (String.valueOf(rechargeReportItem.getOperatorName()).equals("MONEYTRANSFER")) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(mobileRechargeActivity.getResources().getString(R.string.domain_name));
                        sb2.append("Content/banklogos/");
                        sb2.append(rechargeReportItem.getField3());
                        sb2.append(".png");
                        String string2 = sb2.toString();
                        com.bumptech.glide.Glide.with(context).load(string2).into(imageView2);
                        textView4.setText(rechargeReportItem.getField3() + " - " + rechargeReportItem.getField1());
                    } else {
                        textView4.setText("");
                        com.bumptech.glide.Glide.with(context).load(rechargeReportItem.getOperatorImageURL()).into(imageView2);
                    }
                    // RechargeDialogClickListener2 receives the RechargeReportItem itself, with
                    // code 0 for complaint and 1 for details. It holds the object bound here, so
                    // reordering the list after the bind does not change which object it was
                    // given.
                    mobileDetailHolder.complaintButton.setOnClickListener(new RechargeDialogClickListener2(this, rechargeReportItem, 0));
                    // Share uses code 13, against 7 in the DTH branch; the holder is passed as in
                    // case 1.
                    mobileDetailHolder.shareButton.setOnClickListener(new ActionClickListener2(this, mobileDetailHolder, 13));
                    mobileDetailHolder.detailsButton.setOnClickListener(new RechargeDialogClickListener2(this, rechargeReportItem, 1));
                }
                return;
            case 4:
                // Sales-order rows: the holder is a SalesOrderViewHolder and the host a
                // SalesOrderActivity, whose settings supply the status colours and the share icon
                // address. Status sets the card's stroke colour rather than a row background, so
                // the card outline shows the state.
                SalesOrderViewHolder salesOrderViewHolder = (SalesOrderViewHolder) holder;
                SalesOrderActivity salesOrderActivity = (SalesOrderActivity) obj;
                // The binding position again gates every list access. With -1, the holder keeps
                // its previous order's text, images and listener.
                int orderPosition = salesOrderViewHolder.getBindingAdapterPosition();
                ImageView imageView3 = salesOrderViewHolder.shareImage;
                MaterialCardView materialCardView = salesOrderViewHolder.cardView;
                TextView textView7 = salesOrderViewHolder.statusText;
                if (orderPosition != -1) {
                    salesOrderViewHolder.oDateText.setText(((SalesOrderReportItem) list.get(orderPosition)).getODate());
                    salesOrderViewHolder.oTimeText.setText(((SalesOrderReportItem) list.get(orderPosition)).getOTime());
                    salesOrderViewHolder.dDateText.setText(((SalesOrderReportItem) list.get(orderPosition)).getDDate());
                    salesOrderViewHolder.dTimeText.setText(((SalesOrderReportItem) list.get(orderPosition)).getDTime());
                    salesOrderViewHolder.userIdText.setText(((SalesOrderReportItem) list.get(orderPosition)).getUserID());
                    salesOrderViewHolder.categoryText.setText(((SalesOrderReportItem) list.get(orderPosition)).getProductCategory());
                    salesOrderViewHolder.productText.setText(((SalesOrderReportItem) list.get(orderPosition)).getProductName());
                    // Amount, quantity and total amount are turned into text with String.valueOf.
                    // The total is read from the item, not computed here from amount and quantity.
                    salesOrderViewHolder.amountText.setText(String.valueOf(((SalesOrderReportItem) list.get(orderPosition)).getAmount()));
                    salesOrderViewHolder.qtyText.setText(String.valueOf(((SalesOrderReportItem) list.get(orderPosition)).getQty()));
                    salesOrderViewHolder.totalAmountText.setText(String.valueOf(((SalesOrderReportItem) list.get(orderPosition)).getTotalAmount()));
                    salesOrderViewHolder.mobileNumberText.setText(((SalesOrderReportItem) list.get(orderPosition)).getMobileNumber());
                    salesOrderViewHolder.customerNameText.setText(((SalesOrderReportItem) list.get(orderPosition)).getCustomerName());
                    salesOrderViewHolder.addressText.setText(((SalesOrderReportItem) list.get(orderPosition)).getAddress());
                    salesOrderViewHolder.pinCodeText.setText(((SalesOrderReportItem) list.get(orderPosition)).getPinCode());
                    // Order status maps to four outcomes: DELIVERED takes the success colours,
                    // SHIPPED the suspense colours, CANCELLED the failure colours, and anything
                    // else (for example "Placed" or an empty string) the pending colours.
                    String upperCase3 = ((SalesOrderReportItem) list.get(orderPosition)).getStatus().toUpperCase(java.util.Locale.ROOT);
                    upperCase3.getClass();
                    switch (upperCase3) {
                        case "DELIVERED":
                            textView7.setTextColor(Color.parseColor(salesOrderActivity.settings.getSuccessTextColor()));
                            textView7.setBackgroundColor(Color.parseColor(salesOrderActivity.settings.getSuccessBackgroundColor()));
                            // The stroke colour set here overrides the report-action colour given
                            // to the card in onCreateViewHolder. Every one of the four arms sets
                            // it, so after a completed bind the outline reflects the status.
                            materialCardView.setStrokeColor(Color.parseColor(salesOrderActivity.settings.getSuccessBackgroundColor()));
                            break;
                        case "SHIPPED":
                            textView7.setTextColor(Color.parseColor(salesOrderActivity.settings.getSuspenseTextColor()));
                            textView7.setBackgroundColor(Color.parseColor(salesOrderActivity.settings.getSuspenseBackgroundColor()));
                            materialCardView.setStrokeColor(Color.parseColor(salesOrderActivity.settings.getSuspenseBackgroundColor()));
                            break;
                        case "CANCELLED":
                            textView7.setTextColor(Color.parseColor(salesOrderActivity.settings.getFailureTextColor()));
                            textView7.setBackgroundColor(Color.parseColor(salesOrderActivity.settings.getFailureBackgroundColor()));
                            materialCardView.setStrokeColor(Color.parseColor(salesOrderActivity.settings.getFailureBackgroundColor()));
                            break;
                        default:
                            textView7.setTextColor(Color.parseColor(salesOrderActivity.settings.getPendingTextColor()));
                            textView7.setBackgroundColor(Color.parseColor(salesOrderActivity.settings.getPendingBackgroundColor()));
                            materialCardView.setStrokeColor(Color.parseColor(salesOrderActivity.settings.getPendingBackgroundColor()));
                            break;
                    }
                    // The displayed text keeps the original casing, padded with one space on each
                    // side, for example " Shipped ".
                    textView7.setText(" " + ((SalesOrderReportItem) list.get(orderPosition)).getStatus() + " ");
                    salesOrderViewHolder.remarksText.setText(((SalesOrderReportItem) list.get(orderPosition)).getRemarks());
                    // The product image loads from the item's own URL, and the share icon from one
                    // settings URL shared by every row. Both loads repeat on each bind because the
                    // ImageViews may have come from another row.
                    com.bumptech.glide.Glide.with(context).load(((SalesOrderReportItem) list.get(orderPosition)).getProductImageURL()).into(salesOrderViewHolder.productImage);
                    com.bumptech.glide.Glide.with(context).load(salesOrderActivity.settings.getShareIconURL()).into(imageView3);
                    // The share icon, not the card, is the click target. The listener captures
                    // orderPosition and code 4.
                    imageView3.setOnClickListener(new PositionClickListener(this, orderPosition, 4));
                }
                return;
            case 5:
                // Recharge plan rows: a ReportViewHolder bound from the PlanReportItem at the
                // position argument, with no guard and no host.
                ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
                // The amount text is the rupee sign followed directly by getRs(); 199 gives
                // "₹199". No space or decimal formatting is added.
                String str4 = "₹" + ((PlanReportItem) list.get(position)).getRs();
                reportViewHolder.titleView.setText(str4);
                reportViewHolder.descText.setText(((PlanReportItem) list.get(position)).getDesc());
                reportViewHolder.validityText.setText(((PlanReportItem) list.get(position)).getValidity());
                // Card clicks go to ActionClickListener2 with this holder and code 22. This method
                // hands that class four codes: 4 for plan rows, 7 and 13 for the two recharge
                // share buttons, and 22 here.
                reportViewHolder.cardView.setOnClickListener(new ActionClickListener2(this, reportViewHolder, 22));
                return;
            default:
                // Every viewType outside 0 to 5 lands here: user operator settings rows in a
                // ReportItemViewHolder. The host is cast to UserSettingsActivity only when the
                // operator image is loaded.
                ReportItemViewHolder reportItemViewHolder = (ReportItemViewHolder) holder;
                // Guarded by the binding position like the report rows; a -1 result leaves all
                // views untouched.
                int settingPosition = reportItemViewHolder.getBindingAdapterPosition();
                ImageView imageView4 = reportItemViewHolder.rechargeImage;
                if (settingPosition != -1) {
                    reportItemViewHolder.operatorNameText.setText(((UserSettingItem) list.get(settingPosition)).getOperatorName());
                    // Daily limit and discount go through String.valueOf, while operator name and
                    // discount type are written as returned.
                    reportItemViewHolder.dailyLimitText.setText(String.valueOf(((UserSettingItem) list.get(settingPosition)).getDailyLimit()));
                    reportItemViewHolder.discountTypeText.setText(((UserSettingItem) list.get(settingPosition)).getDiscountType());
                    reportItemViewHolder.discountText.setText(String.valueOf(((UserSettingItem) list.get(settingPosition)).getDiscount()));
                    // Glide is scoped to the host's activity field rather than the adapter's
                    // context, the only branch in this method that does so. The image goes to
                    // operatorImage; rechargeImage below shows a drawable instead.
                    com.bumptech.glide.Glide.with(((UserSettingsActivity) obj).activity).load(((UserSettingItem) list.get(settingPosition)).getOperatorImageURL()).into(reportItemViewHolder.operatorImage);
                    // The recharge flag picks between the check_box and uncheck_box drawables.
                    // Both arms set the image, so a recycled row never keeps the other state, and
                    // the return in each arm ends the method at once.
                    if (((UserSettingItem) list.get(settingPosition)).isRecharge()) {
                        imageView4.setImageResource(R.drawable.check_box);
                        return;
                    } else {
                        imageView4.setImageResource(R.drawable.uncheck_box);
                        return;
                    }
                }
                return;
        }
    }

    /**
     * Builds a holder for the adapter-wide viewType. It inflates that kind's layout into the
     * parent without attaching it, looks up views by id, stores the ones bind will write, and
     * styles text once from the host's settings. Header and body text styling is not repeated in
     * onBindViewHolder, so a settings change made after creation reaches only holders made
     * afterwards.
     */
    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewTypeParam) {
        // The viewTypeParam argument is not read. The layout is chosen from this.viewType, the
        // same field onBindViewHolder switches on, so each holder matches the cast its bind case
        // performs.
        int type = this.viewType;
        Context context = this.context;
        Object obj = this.host;
        switch (type) {
            case 0:
                // Passing the parent with attachToRoot false gives the row the parent's layout
                // parameters while leaving attachment to RecyclerView. RecyclerView adds the view
                // itself and would reject a view that already has a parent.
                View viewInflate = LayoutInflater.from(context).inflate(R.layout.myplanlistlayout, viewGroup, false);
                ItemViewHolder2 itemViewHolder2 = new ItemViewHolder2(viewInflate);
                itemViewHolder2.titleView = (TextView) viewInflate.findViewById(R.id.textView_MyPlanListLayout_Amount);
                itemViewHolder2.subtitleView = (TextView) viewInflate.findViewById(R.id.textView_MyPlanListLayout_Description);
                // Only three views are kept for plan rows, and the plan layout gets no
                // settings-driven styling, unlike the report layouts.
                itemViewHolder2.cardView = (MaterialCardView) viewInflate.findViewById(R.id.cardView_MyPlanListLayout_ID);
                return itemViewHolder2;
            case 1:
                // Recharge report layout for the DTH host. The same inflation, lookups and styling
                // appear again in case 3, with the mobile host's appSettings and styler fields.
                View viewInflate2 = LayoutInflater.from(context).inflate(R.layout.rechargereportlayout, viewGroup, false);
                RechargeDetailHolder rechargeDetailHolder = new RechargeDetailHolder(viewInflate2);
                // mainLayout is stored because bind recolours it by status. It is also the first
                // layout handed to w0_2.e below.
                RelativeLayout relativeLayout = (RelativeLayout) viewInflate2.findViewById(R.id.relativeLayout_RechargeReportLayout_Main);
                rechargeDetailHolder.mainLayout = relativeLayout;
                DTHRechargeActivity dTHRechargeActivity = (DTHRechargeActivity) obj;
                // w0_2.e is called with the host's settings, the previously obtained layout, the
                // inflated view and a layout id, and its result is cast to the type expected for
                // that id. The calls are chained: the header result becomes the second argument of
                // the content call, and the footer goes into the call that yields the operator
                // image, so their order matters.
                RelativeLayout relativeLayout2 = (RelativeLayout) w0_2.e(dTHRechargeActivity.settings, relativeLayout, viewInflate2, R.id.relativeLayout_RechargeReportLayout_Header);
                RelativeLayout relativeLayout3 = (RelativeLayout) w0_2.e(dTHRechargeActivity.settings, relativeLayout2, viewInflate2, R.id.relativeLayout_RechargeReportLayout_Content);
                // contentLayout is kept on the holder. Its background is set from the report
                // background colour once, here, since bind does not touch it.
                rechargeDetailHolder.contentLayout = relativeLayout3;
                relativeLayout3.setBackgroundColor(Color.parseColor(dTHRechargeActivity.settings.getReportBackgroundColor()));
                // The footer is found directly and passed into w0_2.e with the operator image id.
                // The cast result becomes operatorImage, which bind fills through Glide.
                RelativeLayout relativeLayout4 = (RelativeLayout) viewInflate2.findViewById(R.id.relativeLayout_RechargeReportLayout_Footer);
                rechargeDetailHolder.operatorImage = (ImageView) w0_2.e(dTHRechargeActivity.settings, relativeLayout4, viewInflate2, R.id.imageView_RechargeReportLayout_Operator);
                // Header label views are fetched and styled with the header colour, size and style
                // settings but not stored on the holder, because bind never changes their text.
                // Seven labels follow this pattern: Date, BalanceType, MobileNumber,
                // TransactionID, Status, Amount and UserBalance.
                TextView textView = (TextView) viewInflate2.findViewById(R.id.textView_RechargeReportLayout_Date);
                ViewStyler viewStyler = dTHRechargeActivity.styleHelper;
                String headerTextColor = dTHRechargeActivity.settings.getHeaderTextColor();
                int headerTextSize = dTHRechargeActivity.settings.getHeaderTextSize();
                int headerTextStyle = dTHRechargeActivity.settings.getHeaderTextStyle();
                // getClass on the styler instance dereferences it, so a null styleHelper on the
                // host throws NullPointerException here even though styleText is then called
                // statically.
                viewStyler.getClass();
                // styleText receives the view, an empty string, and the header colour, size and
                // style read from settings for this one view. Each header label repeats the same
                // three reads.
                ViewStyler.styleText(textView, "", headerTextColor, headerTextSize, headerTextStyle);
                TextView textView2 = (TextView) viewInflate2.findViewById(R.id.textView_RechargeReportLayout_BalanceType);
                ViewStyler viewStyler2 = dTHRechargeActivity.styleHelper;
                String headerTextColor2 = dTHRechargeActivity.settings.getHeaderTextColor();
                int headerTextSize2 = dTHRechargeActivity.settings.getHeaderTextSize();
                int headerTextStyle2 = dTHRechargeActivity.settings.getHeaderTextStyle();
                viewStyler2.getClass();
                ViewStyler.styleText(textView2, "", headerTextColor2, headerTextSize2, headerTextStyle2);
                TextView textView3 = (TextView) viewInflate2.findViewById(R.id.textView_RechargeReportLayout_MobileNumber);
                ViewStyler viewStyler3 = dTHRechargeActivity.styleHelper;
                String headerTextColor3 = dTHRechargeActivity.settings.getHeaderTextColor();
                int headerTextSize3 = dTHRechargeActivity.settings.getHeaderTextSize();
                int headerTextStyle3 = dTHRechargeActivity.settings.getHeaderTextStyle();
                viewStyler3.getClass();
                ViewStyler.styleText(textView3, "", headerTextColor3, headerTextSize3, headerTextStyle3);
                TextView textView4 = (TextView) viewInflate2.findViewById(R.id.textView_RechargeReportLayout_TransactionID);
                ViewStyler viewStyler4 = dTHRechargeActivity.styleHelper;
                String headerTextColor4 = dTHRechargeActivity.settings.getHeaderTextColor();
                int headerTextSize4 = dTHRechargeActivity.settings.getHeaderTextSize();
                int headerTextStyle4 = dTHRechargeActivity.settings.getHeaderTextStyle();
                viewStyler4.getClass();
                ViewStyler.styleText(textView4, "", headerTextColor4, headerTextSize4, headerTextStyle4);
                TextView textView5 = (TextView) viewInflate2.findViewById(R.id.textView_RechargeReportLayout_Status);
                ViewStyler viewStyler5 = dTHRechargeActivity.styleHelper;
                String headerTextColor5 = dTHRechargeActivity.settings.getHeaderTextColor();
                int headerTextSize5 = dTHRechargeActivity.settings.getHeaderTextSize();
                int headerTextStyle5 = dTHRechargeActivity.settings.getHeaderTextStyle();
                viewStyler5.getClass();
                ViewStyler.styleText(textView5, "", headerTextColor5, headerTextSize5, headerTextStyle5);
                TextView textView6 = (TextView) viewInflate2.findViewById(R.id.textView_RechargeReportLayout_Amount);
                ViewStyler viewStyler6 = dTHRechargeActivity.styleHelper;
                String headerTextColor6 = dTHRechargeActivity.settings.getHeaderTextColor();
                int headerTextSize6 = dTHRechargeActivity.settings.getHeaderTextSize();
                int headerTextStyle6 = dTHRechargeActivity.settings.getHeaderTextStyle();
                viewStyler6.getClass();
                ViewStyler.styleText(textView6, "", headerTextColor6, headerTextSize6, headerTextStyle6);
                TextView textView7 = (TextView) viewInflate2.findViewById(R.id.textView_RechargeReportLayout_UserBalance);
                ViewStyler viewStyler7 = dTHRechargeActivity.styleHelper;
                String headerTextColor7 = dTHRechargeActivity.settings.getHeaderTextColor();
                int headerTextSize7 = dTHRechargeActivity.settings.getHeaderTextSize();
                int headerTextStyle14 = dTHRechargeActivity.settings.getHeaderTextStyle();
                viewStyler7.getClass();
                ViewStyler.styleText(textView7, "", headerTextColor7, headerTextSize7, headerTextStyle14);
                // From the record ID onward, each value view is stored on the holder for bind to
                // write, and styled with the body colour, size and style settings instead of the
                // header ones.
                TextView textView8 = (TextView) viewInflate2.findViewById(R.id.textView_RechargeReportLayout_RecordID);
                rechargeDetailHolder.recordIdText = textView8;
                ViewStyler viewStyler8 = dTHRechargeActivity.styleHelper;
                String bodyTextColor = dTHRechargeActivity.settings.getBodyTextColor();
                int bodyTextSize = dTHRechargeActivity.settings.getBodyTextSize();
                int bodyTextStyle = dTHRechargeActivity.settings.getBodyTextStyle();
                viewStyler8.getClass();
                ViewStyler.styleText(textView8, "", bodyTextColor, bodyTextSize, bodyTextStyle);
                TextView textView9 = (TextView) viewInflate2.findViewById(R.id.textView_RechargeReportLayout_Position);
                rechargeDetailHolder.positionText = textView9;
                ViewStyler viewStyler9 = dTHRechargeActivity.styleHelper;
                String bodyTextColor2 = dTHRechargeActivity.settings.getBodyTextColor();
                int bodyTextSize2 = dTHRechargeActivity.settings.getBodyTextSize();
                int bodyTextStyle2 = dTHRechargeActivity.settings.getBodyTextStyle();
                viewStyler9.getClass();
                ViewStyler.styleText(textView9, "", bodyTextColor2, bodyTextSize2, bodyTextStyle2);
                TextView textView10 = (TextView) viewInflate2.findViewById(R.id.textView_RechargeReportLayout_DateV);
                rechargeDetailHolder.dateText = textView10;
                ViewStyler viewStyler10 = dTHRechargeActivity.styleHelper;
                String bodyTextColor3 = dTHRechargeActivity.settings.getBodyTextColor();
                int bodyTextSize3 = dTHRechargeActivity.settings.getBodyTextSize();
                int bodyTextStyle3 = dTHRechargeActivity.settings.getBodyTextStyle();
                viewStyler10.getClass();
                ViewStyler.styleText(textView10, "", bodyTextColor3, bodyTextSize3, bodyTextStyle3);
                TextView textView11 = (TextView) viewInflate2.findViewById(R.id.textView_RechargeReportLayout_STimeV);
                rechargeDetailHolder.sTimeText = textView11;
                ViewStyler viewStyler11 = dTHRechargeActivity.styleHelper;
                String bodyTextColor4 = dTHRechargeActivity.settings.getBodyTextColor();
                int bodyTextSize4 = dTHRechargeActivity.settings.getBodyTextSize();
                int bodyTextStyle4 = dTHRechargeActivity.settings.getBodyTextStyle();
                viewStyler11.getClass();
                ViewStyler.styleText(textView11, "", bodyTextColor4, bodyTextSize4, bodyTextStyle4);
                TextView textView12 = (TextView) viewInflate2.findViewById(R.id.textView_RechargeReportLayout_RTimeV);
                rechargeDetailHolder.rTimeText = textView12;
                ViewStyler viewStyler12 = dTHRechargeActivity.styleHelper;
                String bodyTextColor5 = dTHRechargeActivity.settings.getBodyTextColor();
                int bodyTextSize5 = dTHRechargeActivity.settings.getBodyTextSize();
                int bodyTextStyle5 = dTHRechargeActivity.settings.getBodyTextStyle();
                viewStyler12.getClass();
                ViewStyler.styleText(textView12, "", bodyTextColor5, bodyTextSize5, bodyTextStyle5);
                TextView textView13 = (TextView) viewInflate2.findViewById(R.id.textView_RechargeReportLayout_BalanceTypeV);
                rechargeDetailHolder.balanceTypeText = textView13;
                ViewStyler viewStyler13 = dTHRechargeActivity.styleHelper;
                String bodyTextColor6 = dTHRechargeActivity.settings.getBodyTextColor();
                int bodyTextSize6 = dTHRechargeActivity.settings.getBodyTextSize();
                int bodyTextStyle6 = dTHRechargeActivity.settings.getBodyTextStyle();
                viewStyler13.getClass();
                ViewStyler.styleText(textView13, "", bodyTextColor6, bodyTextSize6, bodyTextStyle6);
                TextView textView14 = (TextView) viewInflate2.findViewById(R.id.textView_RechargeReportLayout_MobileNumberV);
                rechargeDetailHolder.mobileNumberText = textView14;
                ViewStyler viewStyler14 = dTHRechargeActivity.styleHelper;
                String bodyTextColor7 = dTHRechargeActivity.settings.getBodyTextColor();
                int bodyTextSize7 = dTHRechargeActivity.settings.getBodyTextSize();
                int bodyTextStyle7 = dTHRechargeActivity.settings.getBodyTextStyle();
                viewStyler14.getClass();
                ViewStyler.styleText(textView14, "", bodyTextColor7, bodyTextSize7, bodyTextStyle7);
                TextView textView15 = (TextView) viewInflate2.findViewById(R.id.textView_RechargeReportLayout_TransactionIDV);
                rechargeDetailHolder.transactionIdText = textView15;
                ViewStyler viewStyler15 = dTHRechargeActivity.styleHelper;
                String bodyTextColor8 = dTHRechargeActivity.settings.getBodyTextColor();
                int bodyTextSize8 = dTHRechargeActivity.settings.getBodyTextSize();
                int bodyTextStyle8 = dTHRechargeActivity.settings.getBodyTextStyle();
                viewStyler15.getClass();
                ViewStyler.styleText(textView15, "", bodyTextColor8, bodyTextSize8, bodyTextStyle8);
                // statusText gets body styling here, and bind then sets its text colour and
                // background by status on every completed bind.
                TextView textView16 = (TextView) viewInflate2.findViewById(R.id.textView_RechargeReportLayout_StatusV);
                rechargeDetailHolder.statusText = textView16;
                ViewStyler viewStyler16 = dTHRechargeActivity.styleHelper;
                String bodyTextColor9 = dTHRechargeActivity.settings.getBodyTextColor();
                int bodyTextSize9 = dTHRechargeActivity.settings.getBodyTextSize();
                int bodyTextStyle9 = dTHRechargeActivity.settings.getBodyTextStyle();
                viewStyler16.getClass();
                ViewStyler.styleText(textView16, "", bodyTextColor9, bodyTextSize9, bodyTextStyle9);
                TextView textView17 = (TextView) viewInflate2.findViewById(R.id.textView_RechargeReportLayout_AmountV);
                rechargeDetailHolder.amountText = textView17;
                ViewStyler viewStyler17 = dTHRechargeActivity.styleHelper;
                String bodyTextColor10 = dTHRechargeActivity.settings.getBodyTextColor();
                int bodyTextSize10 = dTHRechargeActivity.settings.getBodyTextSize();
                int bodyTextStyle10 = dTHRechargeActivity.settings.getBodyTextStyle();
                viewStyler17.getClass();
                ViewStyler.styleText(textView17, "", bodyTextColor10, bodyTextSize10, bodyTextStyle10);
                TextView textView18 = (TextView) viewInflate2.findViewById(R.id.textView_RechargeReportLayout_UserBalanceV);
                rechargeDetailHolder.userBalanceText = textView18;
                ViewStyler viewStyler18 = dTHRechargeActivity.styleHelper;
                String bodyTextColor11 = dTHRechargeActivity.settings.getBodyTextColor();
                int bodyTextSize11 = dTHRechargeActivity.settings.getBodyTextSize();
                int bodyTextStyle11 = dTHRechargeActivity.settings.getBodyTextStyle();
                viewStyler18.getClass();
                ViewStyler.styleText(textView18, "", bodyTextColor11, bodyTextSize11, bodyTextStyle11);
                // field3Text is styled like the other values. Bind either fills it with "Field3 -
                // Field1" for transfers or clears it.
                TextView textView19 = (TextView) viewInflate2.findViewById(R.id.textView_RechargeReportLayout_Field3V);
                rechargeDetailHolder.field3Text = textView19;
                ViewStyler viewStyler19 = dTHRechargeActivity.styleHelper;
                String bodyTextColor12 = dTHRechargeActivity.settings.getBodyTextColor();
                int bodyTextSize12 = dTHRechargeActivity.settings.getBodyTextSize();
                int bodyTextStyle12 = dTHRechargeActivity.settings.getBodyTextStyle();
                viewStyler19.getClass();
                ViewStyler.styleText(textView19, "", bodyTextColor12, bodyTextSize12, bodyTextStyle12);
                // The three action buttons are only looked up here. Their listeners are attached
                // in bind, where the row's position or item is known.
                rechargeDetailHolder.complaintButton = (MaterialButton) viewInflate2.findViewById(R.id.materialButton_RechargeReportLayout_Complaint);
                rechargeDetailHolder.detailsButton = (MaterialButton) viewInflate2.findViewById(R.id.materialButton_RechargeReportLayout_Details);
                rechargeDetailHolder.shareButton = (MaterialButton) viewInflate2.findViewById(R.id.materialButton_RechargeReportLayout_Share);
                return rechargeDetailHolder;
            case 2:
                // Dashboard menu tile layout. Unlike the report layouts, it needs the
                // DashboardActivity host for its menu text and background settings, and it reads
                // the styler from the host's uiStyler field.
                View viewInflate3 = LayoutInflater.from(context).inflate(R.layout.cardveiw_item_menu, viewGroup, false);
                ItemViewHolder itemViewHolder = new ItemViewHolder(viewInflate3);
                itemViewHolder.titleView = (TextView) viewInflate3.findViewById(R.id.textView_Menu);
                DashboardActivity dashboardActivity = (DashboardActivity) obj;
                ViewStyler viewStyler20 = dashboardActivity.uiStyler;
                TextView textView20 = itemViewHolder.titleView;
                String menuTextColor = dashboardActivity.settings.getMenuTextColor();
                int menuTextSize = dashboardActivity.settings.getMenuTextSize();
                int menuTextStyle = dashboardActivity.settings.getMenuTextStyle();
                viewStyler20.getClass();
                ViewStyler.styleText(textView20, "", menuTextColor, menuTextSize, menuTextStyle);
                itemViewHolder.iconView = (ImageView) viewInflate3.findViewById(R.id.imageView_Menu);
                MaterialCardView materialCardView = (MaterialCardView) viewInflate3.findViewById(R.id.cardView_Menu);
                itemViewHolder.cardView = materialCardView;
                // The menu background has three outcomes. A null or empty setting gives a
                // transparent ColorDrawable from android.R.color.transparent. The word transparent
                // in any letter case gives setBackgroundColor(0), an ARGB value with zero alpha.
                // Anything else goes through Color.parseColor, for example "#FFFFFF" for white.
                // The null-or-empty check comes first, so equalsIgnoreCase and parseColor never
                // see null.
                if (dashboardActivity.settings.getMenuBackgroundColor() == null || dashboardActivity.settings.getMenuBackgroundColor().isEmpty()) {
                    materialCardView.setBackground(new ColorDrawable(dashboardActivity.getResources().getColor(android.R.color.transparent)));
                } else if (dashboardActivity.settings.getMenuBackgroundColor().equalsIgnoreCase("transparent")) {
                    materialCardView.setBackgroundColor(0);
                } else {
                    materialCardView.setBackgroundColor(Color.parseColor(dashboardActivity.settings.getMenuBackgroundColor()));
                }
                return itemViewHolder;
            case 3:
                // Mobile recharge twin of case 1: same layout and ids, with appSettings in place
                // of settings and the host's styler field in place of styleHelper.
                View viewInflate4 = LayoutInflater.from(context).inflate(R.layout.rechargereportlayout, viewGroup, false);
                RechargeDetailHolder mobileDetailHolder = new RechargeDetailHolder(viewInflate4);
                RelativeLayout relativeLayout5 = (RelativeLayout) viewInflate4.findViewById(R.id.relativeLayout_RechargeReportLayout_Main);
                mobileDetailHolder.mainLayout = relativeLayout5;
                MobileRechargeActivity mobileRechargeActivity = (MobileRechargeActivity) obj;
                // Same chain of w0_2.e calls as case 1, fed with appSettings: the main layout goes
                // into the header call, and the header result into the content call.
                RelativeLayout relativeLayout6 = (RelativeLayout) w0_2.e(mobileRechargeActivity.appSettings, relativeLayout5, viewInflate4, R.id.relativeLayout_RechargeReportLayout_Header);
                RelativeLayout relativeLayout7 = (RelativeLayout) w0_2.e(mobileRechargeActivity.appSettings, relativeLayout6, viewInflate4, R.id.relativeLayout_RechargeReportLayout_Content);
                mobileDetailHolder.contentLayout = relativeLayout7;
                relativeLayout7.setBackgroundColor(Color.parseColor(mobileRechargeActivity.appSettings.getReportBackgroundColor()));
                RelativeLayout relativeLayout8 = (RelativeLayout) viewInflate4.findViewById(R.id.relativeLayout_RechargeReportLayout_Footer);
                mobileDetailHolder.operatorImage = (ImageView) w0_2.e(mobileRechargeActivity.appSettings, relativeLayout8, viewInflate4, R.id.imageView_RechargeReportLayout_Operator);
                TextView textView21 = (TextView) viewInflate4.findViewById(R.id.textView_RechargeReportLayout_Date);
                ViewStyler viewStyler21 = mobileRechargeActivity.styler;
                String headerTextColor8 = mobileRechargeActivity.appSettings.getHeaderTextColor();
                int headerTextSize8 = mobileRechargeActivity.appSettings.getHeaderTextSize();
                int headerTextStyle7 = mobileRechargeActivity.appSettings.getHeaderTextStyle();
                viewStyler21.getClass();
                ViewStyler.styleText(textView21, "", headerTextColor8, headerTextSize8, headerTextStyle7);
                TextView textView22 = (TextView) viewInflate4.findViewById(R.id.textView_RechargeReportLayout_BalanceType);
                ViewStyler viewStyler22 = mobileRechargeActivity.styler;
                String headerTextColor9 = mobileRechargeActivity.appSettings.getHeaderTextColor();
                int headerTextSize9 = mobileRechargeActivity.appSettings.getHeaderTextSize();
                int headerTextStyle8 = mobileRechargeActivity.appSettings.getHeaderTextStyle();
                viewStyler22.getClass();
                ViewStyler.styleText(textView22, "", headerTextColor9, headerTextSize9, headerTextStyle8);
                TextView textView23 = (TextView) viewInflate4.findViewById(R.id.textView_RechargeReportLayout_MobileNumber);
                ViewStyler viewStyler23 = mobileRechargeActivity.styler;
                String headerTextColor10 = mobileRechargeActivity.appSettings.getHeaderTextColor();
                int headerTextSize10 = mobileRechargeActivity.appSettings.getHeaderTextSize();
                int headerTextStyle9 = mobileRechargeActivity.appSettings.getHeaderTextStyle();
                viewStyler23.getClass();
                ViewStyler.styleText(textView23, "", headerTextColor10, headerTextSize10, headerTextStyle9);
                TextView textView24 = (TextView) viewInflate4.findViewById(R.id.textView_RechargeReportLayout_TransactionID);
                ViewStyler viewStyler24 = mobileRechargeActivity.styler;
                String headerTextColor11 = mobileRechargeActivity.appSettings.getHeaderTextColor();
                int headerTextSize11 = mobileRechargeActivity.appSettings.getHeaderTextSize();
                int headerTextStyle10 = mobileRechargeActivity.appSettings.getHeaderTextStyle();
                viewStyler24.getClass();
                ViewStyler.styleText(textView24, "", headerTextColor11, headerTextSize11, headerTextStyle10);
                TextView textView25 = (TextView) viewInflate4.findViewById(R.id.textView_RechargeReportLayout_Status);
                ViewStyler viewStyler25 = mobileRechargeActivity.styler;
                String headerTextColor12 = mobileRechargeActivity.appSettings.getHeaderTextColor();
                int headerTextSize12 = mobileRechargeActivity.appSettings.getHeaderTextSize();
                int headerTextStyle11 = mobileRechargeActivity.appSettings.getHeaderTextStyle();
                viewStyler25.getClass();
                ViewStyler.styleText(textView25, "", headerTextColor12, headerTextSize12, headerTextStyle11);
                TextView textView26 = (TextView) viewInflate4.findViewById(R.id.textView_RechargeReportLayout_Amount);
                ViewStyler viewStyler26 = mobileRechargeActivity.styler;
                String headerTextColor13 = mobileRechargeActivity.appSettings.getHeaderTextColor();
                int headerTextSize13 = mobileRechargeActivity.appSettings.getHeaderTextSize();
                int headerTextStyle12 = mobileRechargeActivity.appSettings.getHeaderTextStyle();
                viewStyler26.getClass();
                ViewStyler.styleText(textView26, "", headerTextColor13, headerTextSize13, headerTextStyle12);
                TextView textView27 = (TextView) viewInflate4.findViewById(R.id.textView_RechargeReportLayout_UserBalance);
                ViewStyler viewStyler27 = mobileRechargeActivity.styler;
                String headerTextColor14 = mobileRechargeActivity.appSettings.getHeaderTextColor();
                int headerTextSize14 = mobileRechargeActivity.appSettings.getHeaderTextSize();
                int headerTextStyle13 = mobileRechargeActivity.appSettings.getHeaderTextStyle();
                viewStyler27.getClass();
                ViewStyler.styleText(textView27, "", headerTextColor14, headerTextSize14, headerTextStyle13);
                // Value views from the record ID onward are stored on the holder and take the body
                // style settings; bind writes their text on each completed bind.
                TextView textView28 = (TextView) viewInflate4.findViewById(R.id.textView_RechargeReportLayout_RecordID);
                mobileDetailHolder.recordIdText = textView28;
                ViewStyler viewStyler28 = mobileRechargeActivity.styler;
                String bodyTextColor13 = mobileRechargeActivity.appSettings.getBodyTextColor();
                int bodyTextSize13 = mobileRechargeActivity.appSettings.getBodyTextSize();
                int bodyTextStyle14 = mobileRechargeActivity.appSettings.getBodyTextStyle();
                viewStyler28.getClass();
                ViewStyler.styleText(textView28, "", bodyTextColor13, bodyTextSize13, bodyTextStyle14);
                TextView textView29 = (TextView) viewInflate4.findViewById(R.id.textView_RechargeReportLayout_Position);
                mobileDetailHolder.positionText = textView29;
                ViewStyler viewStyler29 = mobileRechargeActivity.styler;
                String bodyTextColor14 = mobileRechargeActivity.appSettings.getBodyTextColor();
                int bodyTextSize14 = mobileRechargeActivity.appSettings.getBodyTextSize();
                int bodyTextStyle15 = mobileRechargeActivity.appSettings.getBodyTextStyle();
                viewStyler29.getClass();
                ViewStyler.styleText(textView29, "", bodyTextColor14, bodyTextSize14, bodyTextStyle15);
                TextView textView30 = (TextView) viewInflate4.findViewById(R.id.textView_RechargeReportLayout_DateV);
                mobileDetailHolder.dateText = textView30;
                ViewStyler viewStyler30 = mobileRechargeActivity.styler;
                String bodyTextColor15 = mobileRechargeActivity.appSettings.getBodyTextColor();
                int bodyTextSize15 = mobileRechargeActivity.appSettings.getBodyTextSize();
                int bodyTextStyle16 = mobileRechargeActivity.appSettings.getBodyTextStyle();
                viewStyler30.getClass();
                ViewStyler.styleText(textView30, "", bodyTextColor15, bodyTextSize15, bodyTextStyle16);
                TextView textView31 = (TextView) viewInflate4.findViewById(R.id.textView_RechargeReportLayout_STimeV);
                mobileDetailHolder.sTimeText = textView31;
                ViewStyler viewStyler31 = mobileRechargeActivity.styler;
                String bodyTextColor16 = mobileRechargeActivity.appSettings.getBodyTextColor();
                int bodyTextSize16 = mobileRechargeActivity.appSettings.getBodyTextSize();
                int bodyTextStyle17 = mobileRechargeActivity.appSettings.getBodyTextStyle();
                viewStyler31.getClass();
                ViewStyler.styleText(textView31, "", bodyTextColor16, bodyTextSize16, bodyTextStyle17);
                TextView textView32 = (TextView) viewInflate4.findViewById(R.id.textView_RechargeReportLayout_RTimeV);
                mobileDetailHolder.rTimeText = textView32;
                ViewStyler viewStyler32 = mobileRechargeActivity.styler;
                String bodyTextColor17 = mobileRechargeActivity.appSettings.getBodyTextColor();
                int bodyTextSize17 = mobileRechargeActivity.appSettings.getBodyTextSize();
                int bodyTextStyle18 = mobileRechargeActivity.appSettings.getBodyTextStyle();
                viewStyler32.getClass();
                ViewStyler.styleText(textView32, "", bodyTextColor17, bodyTextSize17, bodyTextStyle18);
                TextView textView33 = (TextView) viewInflate4.findViewById(R.id.textView_RechargeReportLayout_BalanceTypeV);
                mobileDetailHolder.balanceTypeText = textView33;
                ViewStyler viewStyler33 = mobileRechargeActivity.styler;
                String bodyTextColor18 = mobileRechargeActivity.appSettings.getBodyTextColor();
                int bodyTextSize18 = mobileRechargeActivity.appSettings.getBodyTextSize();
                int bodyTextStyle19 = mobileRechargeActivity.appSettings.getBodyTextStyle();
                viewStyler33.getClass();
                ViewStyler.styleText(textView33, "", bodyTextColor18, bodyTextSize18, bodyTextStyle19);
                TextView textView34 = (TextView) viewInflate4.findViewById(R.id.textView_RechargeReportLayout_MobileNumberV);
                mobileDetailHolder.mobileNumberText = textView34;
                ViewStyler viewStyler34 = mobileRechargeActivity.styler;
                String bodyTextColor19 = mobileRechargeActivity.appSettings.getBodyTextColor();
                int bodyTextSize19 = mobileRechargeActivity.appSettings.getBodyTextSize();
                int bodyTextStyle20 = mobileRechargeActivity.appSettings.getBodyTextStyle();
                viewStyler34.getClass();
                ViewStyler.styleText(textView34, "", bodyTextColor19, bodyTextSize19, bodyTextStyle20);
                TextView textView35 = (TextView) viewInflate4.findViewById(R.id.textView_RechargeReportLayout_TransactionIDV);
                mobileDetailHolder.transactionIdText = textView35;
                ViewStyler viewStyler35 = mobileRechargeActivity.styler;
                String bodyTextColor20 = mobileRechargeActivity.appSettings.getBodyTextColor();
                int bodyTextSize20 = mobileRechargeActivity.appSettings.getBodyTextSize();
                int bodyTextStyle21 = mobileRechargeActivity.appSettings.getBodyTextStyle();
                viewStyler35.getClass();
                ViewStyler.styleText(textView35, "", bodyTextColor20, bodyTextSize20, bodyTextStyle21);
                TextView textView36 = (TextView) viewInflate4.findViewById(R.id.textView_RechargeReportLayout_StatusV);
                mobileDetailHolder.statusText = textView36;
                ViewStyler viewStyler36 = mobileRechargeActivity.styler;
                String bodyTextColor21 = mobileRechargeActivity.appSettings.getBodyTextColor();
                int bodyTextSize21 = mobileRechargeActivity.appSettings.getBodyTextSize();
                int bodyTextStyle22 = mobileRechargeActivity.appSettings.getBodyTextStyle();
                viewStyler36.getClass();
                ViewStyler.styleText(textView36, "", bodyTextColor21, bodyTextSize21, bodyTextStyle22);
                TextView textView37 = (TextView) viewInflate4.findViewById(R.id.textView_RechargeReportLayout_AmountV);
                mobileDetailHolder.amountText = textView37;
                ViewStyler viewStyler37 = mobileRechargeActivity.styler;
                String bodyTextColor22 = mobileRechargeActivity.appSettings.getBodyTextColor();
                int bodyTextSize22 = mobileRechargeActivity.appSettings.getBodyTextSize();
                int bodyTextStyle23 = mobileRechargeActivity.appSettings.getBodyTextStyle();
                viewStyler37.getClass();
                ViewStyler.styleText(textView37, "", bodyTextColor22, bodyTextSize22, bodyTextStyle23);
                TextView textView38 = (TextView) viewInflate4.findViewById(R.id.textView_RechargeReportLayout_UserBalanceV);
                mobileDetailHolder.userBalanceText = textView38;
                ViewStyler viewStyler38 = mobileRechargeActivity.styler;
                String bodyTextColor23 = mobileRechargeActivity.appSettings.getBodyTextColor();
                int bodyTextSize23 = mobileRechargeActivity.appSettings.getBodyTextSize();
                int bodyTextStyle24 = mobileRechargeActivity.appSettings.getBodyTextStyle();
                viewStyler38.getClass();
                ViewStyler.styleText(textView38, "", bodyTextColor23, bodyTextSize23, bodyTextStyle24);
                TextView textView39 = (TextView) viewInflate4.findViewById(R.id.textView_RechargeReportLayout_Field3V);
                mobileDetailHolder.field3Text = textView39;
                ViewStyler viewStyler39 = mobileRechargeActivity.styler;
                String bodyTextColor24 = mobileRechargeActivity.appSettings.getBodyTextColor();
                int bodyTextSize24 = mobileRechargeActivity.appSettings.getBodyTextSize();
                int bodyTextStyle25 = mobileRechargeActivity.appSettings.getBodyTextStyle();
                viewStyler39.getClass();
                ViewStyler.styleText(textView39, "", bodyTextColor24, bodyTextSize24, bodyTextStyle25);
                // Button listeners are attached in bind, where case 3 passes the item object to
                // its dialog listener.
                mobileDetailHolder.complaintButton = (MaterialButton) viewInflate4.findViewById(R.id.materialButton_RechargeReportLayout_Complaint);
                mobileDetailHolder.detailsButton = (MaterialButton) viewInflate4.findViewById(R.id.materialButton_RechargeReportLayout_Details);
                mobileDetailHolder.shareButton = (MaterialButton) viewInflate4.findViewById(R.id.materialButton_RechargeReportLayout_Share);
                return mobileDetailHolder;
            case 4:
                // Sales-order layout for the SalesOrderActivity host. Its views are split the same
                // way as the recharge layout: labels are styled and dropped, values are styled and
                // stored.
                View viewInflate5 = LayoutInflater.from(context).inflate(R.layout.salesorderreportlayout, viewGroup, false);
                SalesOrderViewHolder salesOrderViewHolder = new SalesOrderViewHolder(viewInflate5);
                MaterialCardView materialCardView2 = (MaterialCardView) viewInflate5.findViewById(R.id.cardView_SalesOrderReportLayout_ID);
                salesOrderViewHolder.cardView = materialCardView2;
                SalesOrderActivity salesOrderActivity = (SalesOrderActivity) obj;
                // The card starts with the report-action background colour as its stroke. Bind
                // replaces it with a status colour once a valid position is bound.
                materialCardView2.setStrokeColor(Color.parseColor(salesOrderActivity.settings.getReportActionBackgroundColor()));
                RelativeLayout relativeLayout9 = (RelativeLayout) viewInflate5.findViewById(R.id.relativeLayout_SalesOrderReportLayout_Main);
                // Only one w0_2.e call here, taking the main layout and returning the content
                // layout. The content layout then gets the report background colour and is not
                // kept on the holder.
                RelativeLayout relativeLayout10 = (RelativeLayout) w0_2.e(salesOrderActivity.settings, relativeLayout9, viewInflate5, R.id.relativeLayout_SalesOrderReportLayout_Content);
                ImageView imageView = (ImageView) viewInflate5.findViewById(R.id.imageView_SalesOrderReportLayout_Operator);
                relativeLayout10.setBackgroundColor(Color.parseColor(salesOrderActivity.settings.getReportBackgroundColor()));
                salesOrderViewHolder.productImage = imageView;
                // shareImage is kept so bind can load the share icon into it and attach its click
                // listener.
                salesOrderViewHolder.shareImage = (ImageView) viewInflate5.findViewById(R.id.imageView_SalesOrderReportLayout_Share);
                // Fourteen header labels follow, each looked up and styled with the header
                // settings but not stored: ODate, DDate, Category, Product, Qty, Amount,
                // TotalAmount, UserID, MobileNumber, CustomerName, Address, PinCode, Status and
                // Remarks.
                TextView textView40 = (TextView) viewInflate5.findViewById(R.id.textView_SalesOrderReportLayout_ODate);
                ViewStyler viewStyler40 = salesOrderActivity.styleHelper;
                String headerTextColor15 = salesOrderActivity.settings.getHeaderTextColor();
                int headerTextSize15 = salesOrderActivity.settings.getHeaderTextSize();
                int headerTextStyle26 = salesOrderActivity.settings.getHeaderTextStyle();
                viewStyler40.getClass();
                ViewStyler.styleText(textView40, "", headerTextColor15, headerTextSize15, headerTextStyle26);
                TextView textView41 = (TextView) viewInflate5.findViewById(R.id.textView_SalesOrderReportLayout_DDate);
                ViewStyler viewStyler41 = salesOrderActivity.styleHelper;
                String headerTextColor16 = salesOrderActivity.settings.getHeaderTextColor();
                int headerTextSize16 = salesOrderActivity.settings.getHeaderTextSize();
                int headerTextStyle27 = salesOrderActivity.settings.getHeaderTextStyle();
                viewStyler41.getClass();
                ViewStyler.styleText(textView41, "", headerTextColor16, headerTextSize16, headerTextStyle27);
                TextView textView42 = (TextView) viewInflate5.findViewById(R.id.textView_SalesOrderReportLayout_Category);
                ViewStyler viewStyler42 = salesOrderActivity.styleHelper;
                String headerTextColor17 = salesOrderActivity.settings.getHeaderTextColor();
                int headerTextSize17 = salesOrderActivity.settings.getHeaderTextSize();
                int headerTextStyle28 = salesOrderActivity.settings.getHeaderTextStyle();
                viewStyler42.getClass();
                ViewStyler.styleText(textView42, "", headerTextColor17, headerTextSize17, headerTextStyle28);
                TextView textView43 = (TextView) viewInflate5.findViewById(R.id.textView_SalesOrderReportLayout_Product);
                ViewStyler viewStyler43 = salesOrderActivity.styleHelper;
                String headerTextColor18 = salesOrderActivity.settings.getHeaderTextColor();
                int headerTextSize18 = salesOrderActivity.settings.getHeaderTextSize();
                int headerTextStyle29 = salesOrderActivity.settings.getHeaderTextStyle();
                viewStyler43.getClass();
                ViewStyler.styleText(textView43, "", headerTextColor18, headerTextSize18, headerTextStyle29);
                TextView textView44 = (TextView) viewInflate5.findViewById(R.id.textView_SalesOrderReportLayout_Qty);
                ViewStyler viewStyler44 = salesOrderActivity.styleHelper;
                String headerTextColor19 = salesOrderActivity.settings.getHeaderTextColor();
                int headerTextSize19 = salesOrderActivity.settings.getHeaderTextSize();
                int headerTextStyle30 = salesOrderActivity.settings.getHeaderTextStyle();
                viewStyler44.getClass();
                ViewStyler.styleText(textView44, "", headerTextColor19, headerTextSize19, headerTextStyle30);
                TextView textView45 = (TextView) viewInflate5.findViewById(R.id.textView_SalesOrderReportLayout_Amount);
                ViewStyler viewStyler45 = salesOrderActivity.styleHelper;
                String headerTextColor20 = salesOrderActivity.settings.getHeaderTextColor();
                int headerTextSize20 = salesOrderActivity.settings.getHeaderTextSize();
                int headerTextStyle31 = salesOrderActivity.settings.getHeaderTextStyle();
                viewStyler45.getClass();
                ViewStyler.styleText(textView45, "", headerTextColor20, headerTextSize20, headerTextStyle31);
                TextView textView46 = (TextView) viewInflate5.findViewById(R.id.textView_SalesOrderReportLayout_TotalAmount);
                ViewStyler viewStyler46 = salesOrderActivity.styleHelper;
                String headerTextColor21 = salesOrderActivity.settings.getHeaderTextColor();
                int headerTextSize21 = salesOrderActivity.settings.getHeaderTextSize();
                int headerTextStyle32 = salesOrderActivity.settings.getHeaderTextStyle();
                viewStyler46.getClass();
                ViewStyler.styleText(textView46, "", headerTextColor21, headerTextSize21, headerTextStyle32);
                TextView textView47 = (TextView) viewInflate5.findViewById(R.id.textView_SalesOrderReportLayout_UserID);
                ViewStyler viewStyler47 = salesOrderActivity.styleHelper;
                String headerTextColor22 = salesOrderActivity.settings.getHeaderTextColor();
                int headerTextSize22 = salesOrderActivity.settings.getHeaderTextSize();
                int headerTextStyle33 = salesOrderActivity.settings.getHeaderTextStyle();
                viewStyler47.getClass();
                ViewStyler.styleText(textView47, "", headerTextColor22, headerTextSize22, headerTextStyle33);
                TextView textView48 = (TextView) viewInflate5.findViewById(R.id.textView_SalesOrderReportLayout_MobileNumber);
                ViewStyler viewStyler48 = salesOrderActivity.styleHelper;
                String headerTextColor23 = salesOrderActivity.settings.getHeaderTextColor();
                int headerTextSize23 = salesOrderActivity.settings.getHeaderTextSize();
                int headerTextStyle34 = salesOrderActivity.settings.getHeaderTextStyle();
                viewStyler48.getClass();
                ViewStyler.styleText(textView48, "", headerTextColor23, headerTextSize23, headerTextStyle34);
                TextView textView49 = (TextView) viewInflate5.findViewById(R.id.textView_SalesOrderReportLayout_CustomerName);
                ViewStyler viewStyler49 = salesOrderActivity.styleHelper;
                String headerTextColor24 = salesOrderActivity.settings.getHeaderTextColor();
                int headerTextSize24 = salesOrderActivity.settings.getHeaderTextSize();
                int headerTextStyle35 = salesOrderActivity.settings.getHeaderTextStyle();
                viewStyler49.getClass();
                ViewStyler.styleText(textView49, "", headerTextColor24, headerTextSize24, headerTextStyle35);
                TextView textView50 = (TextView) viewInflate5.findViewById(R.id.textView_SalesOrderReportLayout_Address);
                ViewStyler viewStyler50 = salesOrderActivity.styleHelper;
                String headerTextColor25 = salesOrderActivity.settings.getHeaderTextColor();
                int headerTextSize25 = salesOrderActivity.settings.getHeaderTextSize();
                int headerTextStyle36 = salesOrderActivity.settings.getHeaderTextStyle();
                viewStyler50.getClass();
                ViewStyler.styleText(textView50, "", headerTextColor25, headerTextSize25, headerTextStyle36);
                TextView textView51 = (TextView) viewInflate5.findViewById(R.id.textView_SalesOrderReportLayout_PinCode);
                ViewStyler viewStyler51 = salesOrderActivity.styleHelper;
                String headerTextColor26 = salesOrderActivity.settings.getHeaderTextColor();
                int headerTextSize26 = salesOrderActivity.settings.getHeaderTextSize();
                int headerTextStyle37 = salesOrderActivity.settings.getHeaderTextStyle();
                viewStyler51.getClass();
                ViewStyler.styleText(textView51, "", headerTextColor26, headerTextSize26, headerTextStyle37);
                TextView textView52 = (TextView) viewInflate5.findViewById(R.id.textView_SalesOrderReportLayout_Status);
                ViewStyler viewStyler52 = salesOrderActivity.styleHelper;
                String headerTextColor27 = salesOrderActivity.settings.getHeaderTextColor();
                int headerTextSize27 = salesOrderActivity.settings.getHeaderTextSize();
                int headerTextStyle38 = salesOrderActivity.settings.getHeaderTextStyle();
                viewStyler52.getClass();
                ViewStyler.styleText(textView52, "", headerTextColor27, headerTextSize27, headerTextStyle38);
                TextView textView53 = (TextView) viewInflate5.findViewById(R.id.textView_SalesOrderReportLayout_Remarks);
                ViewStyler viewStyler53 = salesOrderActivity.styleHelper;
                String headerTextColor28 = salesOrderActivity.settings.getHeaderTextColor();
                int headerTextSize28 = salesOrderActivity.settings.getHeaderTextSize();
                int headerTextStyle39 = salesOrderActivity.settings.getHeaderTextStyle();
                viewStyler53.getClass();
                ViewStyler.styleText(textView53, "", headerTextColor28, headerTextSize28, headerTextStyle39);
                // Sixteen value views follow, each stored on the holder and body-styled: order and
                // delivery date and time, category, product, quantity, amount, total, user ID,
                // mobile number, customer name, address, pin code, status and remarks. Bind writes
                // every one of them on each completed bind.
                TextView textView54 = (TextView) viewInflate5.findViewById(R.id.textView_SalesOrderReportLayout_ODateV);
                salesOrderViewHolder.oDateText = textView54;
                ViewStyler viewStyler54 = salesOrderActivity.styleHelper;
                String bodyTextColor25 = salesOrderActivity.settings.getBodyTextColor();
                int bodyTextSize25 = salesOrderActivity.settings.getBodyTextSize();
                int bodyTextStyle40 = salesOrderActivity.settings.getBodyTextStyle();
                viewStyler54.getClass();
                ViewStyler.styleText(textView54, "", bodyTextColor25, bodyTextSize25, bodyTextStyle40);
                TextView textView55 = (TextView) viewInflate5.findViewById(R.id.textView_SalesOrderReportLayout_OTimeV);
                salesOrderViewHolder.oTimeText = textView55;
                ViewStyler viewStyler55 = salesOrderActivity.styleHelper;
                String bodyTextColor26 = salesOrderActivity.settings.getBodyTextColor();
                int bodyTextSize26 = salesOrderActivity.settings.getBodyTextSize();
                int bodyTextStyle41 = salesOrderActivity.settings.getBodyTextStyle();
                viewStyler55.getClass();
                ViewStyler.styleText(textView55, "", bodyTextColor26, bodyTextSize26, bodyTextStyle41);
                TextView textView56 = (TextView) viewInflate5.findViewById(R.id.textView_SalesOrderReportLayout_DDateV);
                salesOrderViewHolder.dDateText = textView56;
                ViewStyler viewStyler56 = salesOrderActivity.styleHelper;
                String bodyTextColor27 = salesOrderActivity.settings.getBodyTextColor();
                int bodyTextSize27 = salesOrderActivity.settings.getBodyTextSize();
                int bodyTextStyle42 = salesOrderActivity.settings.getBodyTextStyle();
                viewStyler56.getClass();
                ViewStyler.styleText(textView56, "", bodyTextColor27, bodyTextSize27, bodyTextStyle42);
                TextView textView57 = (TextView) viewInflate5.findViewById(R.id.textView_SalesOrderReportLayout_DTimeV);
                salesOrderViewHolder.dTimeText = textView57;
                ViewStyler viewStyler57 = salesOrderActivity.styleHelper;
                String bodyTextColor28 = salesOrderActivity.settings.getBodyTextColor();
                int bodyTextSize28 = salesOrderActivity.settings.getBodyTextSize();
                int bodyTextStyle43 = salesOrderActivity.settings.getBodyTextStyle();
                viewStyler57.getClass();
                ViewStyler.styleText(textView57, "", bodyTextColor28, bodyTextSize28, bodyTextStyle43);
                TextView textView58 = (TextView) viewInflate5.findViewById(R.id.textView_SalesOrderReportLayout_CategoryV);
                salesOrderViewHolder.categoryText = textView58;
                ViewStyler viewStyler58 = salesOrderActivity.styleHelper;
                String bodyTextColor29 = salesOrderActivity.settings.getBodyTextColor();
                int bodyTextSize29 = salesOrderActivity.settings.getBodyTextSize();
                int bodyTextStyle44 = salesOrderActivity.settings.getBodyTextStyle();
                viewStyler58.getClass();
                ViewStyler.styleText(textView58, "", bodyTextColor29, bodyTextSize29, bodyTextStyle44);
                TextView textView59 = (TextView) viewInflate5.findViewById(R.id.textView_SalesOrderReportLayout_ProductV);
                salesOrderViewHolder.productText = textView59;
                ViewStyler viewStyler59 = salesOrderActivity.styleHelper;
                String bodyTextColor30 = salesOrderActivity.settings.getBodyTextColor();
                int bodyTextSize30 = salesOrderActivity.settings.getBodyTextSize();
                int bodyTextStyle45 = salesOrderActivity.settings.getBodyTextStyle();
                viewStyler59.getClass();
                ViewStyler.styleText(textView59, "", bodyTextColor30, bodyTextSize30, bodyTextStyle45);
                TextView textView60 = (TextView) viewInflate5.findViewById(R.id.textView_SalesOrderReportLayout_QtyV);
                salesOrderViewHolder.qtyText = textView60;
                ViewStyler viewStyler60 = salesOrderActivity.styleHelper;
                String bodyTextColor31 = salesOrderActivity.settings.getBodyTextColor();
                int bodyTextSize31 = salesOrderActivity.settings.getBodyTextSize();
                int bodyTextStyle46 = salesOrderActivity.settings.getBodyTextStyle();
                viewStyler60.getClass();
                ViewStyler.styleText(textView60, "", bodyTextColor31, bodyTextSize31, bodyTextStyle46);
                TextView textView61 = (TextView) viewInflate5.findViewById(R.id.textView_SalesOrderReportLayout_AmountV);
                salesOrderViewHolder.amountText = textView61;
                ViewStyler viewStyler61 = salesOrderActivity.styleHelper;
                String bodyTextColor32 = salesOrderActivity.settings.getBodyTextColor();
                int bodyTextSize32 = salesOrderActivity.settings.getBodyTextSize();
                int bodyTextStyle47 = salesOrderActivity.settings.getBodyTextStyle();
                viewStyler61.getClass();
                ViewStyler.styleText(textView61, "", bodyTextColor32, bodyTextSize32, bodyTextStyle47);
                TextView textView62 = (TextView) viewInflate5.findViewById(R.id.textView_SalesOrderReportLayout_TotalAmountV);
                salesOrderViewHolder.totalAmountText = textView62;
                ViewStyler viewStyler62 = salesOrderActivity.styleHelper;
                String bodyTextColor33 = salesOrderActivity.settings.getBodyTextColor();
                int bodyTextSize33 = salesOrderActivity.settings.getBodyTextSize();
                int bodyTextStyle48 = salesOrderActivity.settings.getBodyTextStyle();
                viewStyler62.getClass();
                ViewStyler.styleText(textView62, "", bodyTextColor33, bodyTextSize33, bodyTextStyle48);
                TextView textView63 = (TextView) viewInflate5.findViewById(R.id.textView_SalesOrderReportLayout_UserIDV);
                salesOrderViewHolder.userIdText = textView63;
                ViewStyler viewStyler63 = salesOrderActivity.styleHelper;
                String bodyTextColor34 = salesOrderActivity.settings.getBodyTextColor();
                int bodyTextSize34 = salesOrderActivity.settings.getBodyTextSize();
                int bodyTextStyle49 = salesOrderActivity.settings.getBodyTextStyle();
                viewStyler63.getClass();
                ViewStyler.styleText(textView63, "", bodyTextColor34, bodyTextSize34, bodyTextStyle49);
                TextView textView64 = (TextView) viewInflate5.findViewById(R.id.textView_SalesOrderReportLayout_MobileNumberV);
                salesOrderViewHolder.mobileNumberText = textView64;
                ViewStyler viewStyler64 = salesOrderActivity.styleHelper;
                String bodyTextColor35 = salesOrderActivity.settings.getBodyTextColor();
                int bodyTextSize35 = salesOrderActivity.settings.getBodyTextSize();
                int bodyTextStyle50 = salesOrderActivity.settings.getBodyTextStyle();
                viewStyler64.getClass();
                ViewStyler.styleText(textView64, "", bodyTextColor35, bodyTextSize35, bodyTextStyle50);
                TextView textView65 = (TextView) viewInflate5.findViewById(R.id.textView_SalesOrderReportLayout_CustomerNameV);
                salesOrderViewHolder.customerNameText = textView65;
                ViewStyler viewStyler65 = salesOrderActivity.styleHelper;
                String bodyTextColor36 = salesOrderActivity.settings.getBodyTextColor();
                int bodyTextSize36 = salesOrderActivity.settings.getBodyTextSize();
                int bodyTextStyle51 = salesOrderActivity.settings.getBodyTextStyle();
                viewStyler65.getClass();
                ViewStyler.styleText(textView65, "", bodyTextColor36, bodyTextSize36, bodyTextStyle51);
                TextView textView66 = (TextView) viewInflate5.findViewById(R.id.textView_SalesOrderReportLayout_AddressV);
                salesOrderViewHolder.addressText = textView66;
                ViewStyler viewStyler66 = salesOrderActivity.styleHelper;
                String bodyTextColor37 = salesOrderActivity.settings.getBodyTextColor();
                int bodyTextSize37 = salesOrderActivity.settings.getBodyTextSize();
                int bodyTextStyle52 = salesOrderActivity.settings.getBodyTextStyle();
                viewStyler66.getClass();
                ViewStyler.styleText(textView66, "", bodyTextColor37, bodyTextSize37, bodyTextStyle52);
                TextView textView67 = (TextView) viewInflate5.findViewById(R.id.textView_SalesOrderReportLayout_PinCodeV);
                salesOrderViewHolder.pinCodeText = textView67;
                ViewStyler viewStyler67 = salesOrderActivity.styleHelper;
                String bodyTextColor38 = salesOrderActivity.settings.getBodyTextColor();
                int bodyTextSize38 = salesOrderActivity.settings.getBodyTextSize();
                int bodyTextStyle53 = salesOrderActivity.settings.getBodyTextStyle();
                viewStyler67.getClass();
                ViewStyler.styleText(textView67, "", bodyTextColor38, bodyTextSize38, bodyTextStyle53);
                // statusText takes body styling here, and bind then sets its colour, background
                // and padded text from the order status.
                TextView textView68 = (TextView) viewInflate5.findViewById(R.id.textView_SalesOrderReportLayout_StatusV);
                salesOrderViewHolder.statusText = textView68;
                ViewStyler viewStyler68 = salesOrderActivity.styleHelper;
                String bodyTextColor39 = salesOrderActivity.settings.getBodyTextColor();
                int bodyTextSize39 = salesOrderActivity.settings.getBodyTextSize();
                int bodyTextStyle54 = salesOrderActivity.settings.getBodyTextStyle();
                viewStyler68.getClass();
                ViewStyler.styleText(textView68, "", bodyTextColor39, bodyTextSize39, bodyTextStyle54);
                TextView textView69 = (TextView) viewInflate5.findViewById(R.id.textView_SalesOrderReportLayout_RemarksV);
                salesOrderViewHolder.remarksText = textView69;
                ViewStyler viewStyler69 = salesOrderActivity.styleHelper;
                String bodyTextColor40 = salesOrderActivity.settings.getBodyTextColor();
                int bodyTextSize40 = salesOrderActivity.settings.getBodyTextSize();
                int bodyTextStyle55 = salesOrderActivity.settings.getBodyTextStyle();
                viewStyler69.getClass();
                ViewStyler.styleText(textView69, "", bodyTextColor40, bodyTextSize40, bodyTextStyle55);
                return salesOrderViewHolder;
            case 5:
                // Plan layout: three text views and a CardView, with no host and no
                // settings-driven styling. The card here is an androidx CardView, while the other
                // layouts use MaterialCardView.
                View viewInflate6 = LayoutInflater.from(context).inflate(R.layout.planlayout, viewGroup, false);
                ReportViewHolder reportViewHolder = new ReportViewHolder(viewInflate6);
                reportViewHolder.titleView = (TextView) viewInflate6.findViewById(R.id.rs);
                reportViewHolder.descText = (TextView) viewInflate6.findViewById(R.id.desc);
                reportViewHolder.validityText = (TextView) viewInflate6.findViewById(R.id.validity);
                reportViewHolder.cardView = (CardView) viewInflate6.findViewById(R.id.cardView_ID);
                return reportViewHolder;
            default:
                // Default user-settings layout. The host must be a UserSettingsActivity, whose
                // styler and settings fields style four header labels and four stored value views.
                View viewInflate7 = LayoutInflater.from(context).inflate(R.layout.usersettingslayout, viewGroup, false);
                ReportItemViewHolder reportItemViewHolder = new ReportItemViewHolder(viewInflate7);
                // Two image views: operatorImage receives the operator picture from Glide in bind,
                // and rechargeImage shows the check box drawable.
                reportItemViewHolder.operatorImage = (ImageView) viewInflate7.findViewById(R.id.imageView_UserSettingsLayout_Operator);
                reportItemViewHolder.rechargeImage = (ImageView) viewInflate7.findViewById(R.id.imageView_UserSettingsLayout_Recharge);
                TextView textView70 = (TextView) viewInflate7.findViewById(R.id.textView_UserSettingsLayout_OperatorName);
                UserSettingsActivity userSettingsActivity = (UserSettingsActivity) obj;
                ViewStyler viewStyler70 = userSettingsActivity.styler;
                String headerTextColor29 = userSettingsActivity.settings.getHeaderTextColor();
                int headerTextSize29 = userSettingsActivity.settings.getHeaderTextSize();
                int headerTextStyle56 = userSettingsActivity.settings.getHeaderTextStyle();
                viewStyler70.getClass();
                ViewStyler.styleText(textView70, "", headerTextColor29, headerTextSize29, headerTextStyle56);
                TextView textView71 = (TextView) viewInflate7.findViewById(R.id.textView_UserSettingsLayout_DailyLimit);
                ViewStyler viewStyler71 = userSettingsActivity.styler;
                String headerTextColor30 = userSettingsActivity.settings.getHeaderTextColor();
                int headerTextSize30 = userSettingsActivity.settings.getHeaderTextSize();
                int headerTextStyle57 = userSettingsActivity.settings.getHeaderTextStyle();
                viewStyler71.getClass();
                ViewStyler.styleText(textView71, "", headerTextColor30, headerTextSize30, headerTextStyle57);
                TextView textView72 = (TextView) viewInflate7.findViewById(R.id.textView_UserSettingsLayout_DiscountType);
                ViewStyler viewStyler72 = userSettingsActivity.styler;
                String headerTextColor31 = userSettingsActivity.settings.getHeaderTextColor();
                int headerTextSize31 = userSettingsActivity.settings.getHeaderTextSize();
                int headerTextStyle58 = userSettingsActivity.settings.getHeaderTextStyle();
                viewStyler72.getClass();
                ViewStyler.styleText(textView72, "", headerTextColor31, headerTextSize31, headerTextStyle58);
                TextView textView73 = (TextView) viewInflate7.findViewById(R.id.textView_UserSettingsLayout_Discount);
                ViewStyler viewStyler73 = userSettingsActivity.styler;
                String headerTextColor32 = userSettingsActivity.settings.getHeaderTextColor();
                int headerTextSize32 = userSettingsActivity.settings.getHeaderTextSize();
                int headerTextStyle59 = userSettingsActivity.settings.getHeaderTextStyle();
                viewStyler73.getClass();
                ViewStyler.styleText(textView73, "", headerTextColor32, headerTextSize32, headerTextStyle59);
                // From here, views are stored on the holder and body-styled: operator name, daily
                // limit, discount type and discount.
                TextView textView74 = (TextView) viewInflate7.findViewById(R.id.textView_UserSettingsLayout_OperatorNameV);
                reportItemViewHolder.operatorNameText = textView74;
                ViewStyler viewStyler74 = userSettingsActivity.styler;
                String bodyTextColor41 = userSettingsActivity.settings.getBodyTextColor();
                int bodyTextSize41 = userSettingsActivity.settings.getBodyTextSize();
                int bodyTextStyle60 = userSettingsActivity.settings.getBodyTextStyle();
                viewStyler74.getClass();
                ViewStyler.styleText(textView74, "", bodyTextColor41, bodyTextSize41, bodyTextStyle60);
                TextView textView75 = (TextView) viewInflate7.findViewById(R.id.textView_UserSettingsLayout_DailyLimitV);
                reportItemViewHolder.dailyLimitText = textView75;
                ViewStyler viewStyler75 = userSettingsActivity.styler;
                String bodyTextColor42 = userSettingsActivity.settings.getBodyTextColor();
                int bodyTextSize42 = userSettingsActivity.settings.getBodyTextSize();
                int bodyTextStyle61 = userSettingsActivity.settings.getBodyTextStyle();
                viewStyler75.getClass();
                ViewStyler.styleText(textView75, "", bodyTextColor42, bodyTextSize42, bodyTextStyle61);
                TextView textView76 = (TextView) viewInflate7.findViewById(R.id.textView_UserSettingsLayout_DiscountTypeV);
                reportItemViewHolder.discountTypeText = textView76;
                ViewStyler viewStyler76 = userSettingsActivity.styler;
                String bodyTextColor43 = userSettingsActivity.settings.getBodyTextColor();
                int bodyTextSize43 = userSettingsActivity.settings.getBodyTextSize();
                int bodyTextStyle62 = userSettingsActivity.settings.getBodyTextStyle();
                viewStyler76.getClass();
                ViewStyler.styleText(textView76, "", bodyTextColor43, bodyTextSize43, bodyTextStyle62);
                TextView textView77 = (TextView) viewInflate7.findViewById(R.id.textView_UserSettingsLayout_DiscountV);
                reportItemViewHolder.discountText = textView77;
                ViewStyler viewStyler77 = userSettingsActivity.styler;
                String bodyTextColor44 = userSettingsActivity.settings.getBodyTextColor();
                int bodyTextSize44 = userSettingsActivity.settings.getBodyTextSize();
                int bodyTextStyle63 = userSettingsActivity.settings.getBodyTextStyle();
                viewStyler77.getClass();
                ViewStyler.styleText(textView77, "", bodyTextColor44, bodyTextSize44, bodyTextStyle63);
                MaterialCardView materialCardView3 = (MaterialCardView) viewInflate7.findViewById(R.id.cardView_UserSettingsLayout_ID);
                return reportItemViewHolder;
        }
    }
}
