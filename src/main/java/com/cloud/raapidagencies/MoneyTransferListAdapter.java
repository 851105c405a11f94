/*
 * Feeds a RecyclerView on the money transfer screen with one of two row kinds chosen by mode. Bank
 * rows show a logo, a name and an IFSC; beneficiary rows show a name, an account, a bank and an
 * IFSC, with Select and Delete buttons. onCreateViewHolder inflates the row layout for the mode,
 * styles its captions, values and buttons from the host's theme settings, and keeps the value
 * views in the holder. onBindViewHolder then fills those views from displayedItems and attaches
 * click listeners built with the row's position. Because mode is final, the holder type created
 * always matches the holder type cast in bind.
 */
package com.cloud.raapidagencies;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

public final class MoneyTransferListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    // 0: bank list, otherwise beneficiary list
    public final int mode;
    /**
     * Host screen that supplies the themeStyler and appSettings used for styling, the resources
     * used for the logo path, and the object passed to Glide.
     */
    public final MoneyTransferActivity activity;
    /**
     * Used only to obtain the layout inflater.
     */
    public final Context context;
    /**
     * The full list as passed in; this class never reassigns it.
     */
    public final List allItems;
    /**
     * Starts as the very same object as allItems, so until it is reassigned, changes to either
     * list show through both; row count and binding read only this list.
     */
    public List displayedItems;

    public MoneyTransferListAdapter(MoneyTransferActivity activity, Context context, List allItems, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
        this.context = context;
        this.allItems = allItems;
        this.displayedItems = allItems;
    }

    @Override
    public final int getItemCount() {
        // Both modes count the same list, so an empty displayedItems gives zero rows and no bind
        // calls.
        switch (mode) {
            case 0:
                return displayedItems.size();
            default:
                return displayedItems.size();
        }
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0:
                // The cast matches because mode 0 always creates a RechargeItemViewHolder; a
                // holder of any other type would throw ClassCastException.
                RechargeItemViewHolder bankHolder = (RechargeItemViewHolder) holder;
                // getBindingAdapterPosition returns -1 (NO_POSITION) when the holder is no longer
                // tied to this adapter; such a bind is skipped and the row keeps its old contents.
                int holderPosition = bankHolder.getBindingAdapterPosition();
                if (holderPosition != -1) {
                    MoneyTransferActivity activity = this.activity;
                    // The logo path joins the domain_name string resource, Content/banklogos/, the
                    // bank name and .png; a bank named ABC gives a path ending in
                    // Content/banklogos/ABC.png.
                    String logoUrl = activity.getResources().getString(R.string.domain_name) + "Content/banklogos/" + ((InstantPayBankReportItem) displayedItems.get(position)).getName() + ".png";
                    // Glide loads the image asynchronously into iconView, so the row can appear
                    // before its logo does.
                    com.bumptech.glide.Glide.with(activity.activity).load(logoUrl).into(bankHolder.iconView);
                    // The name and IFSC text come from the item at holderPosition.
                    bankHolder.titleView.setText(((InstantPayBankReportItem) displayedItems.get(holderPosition)).getName());
                    bankHolder.subtitleView.setText(((InstantPayBankReportItem) displayedItems.get(holderPosition)).getIfscGlobal());
                    // The whole card is the click target; its listener receives this adapter, the
                    // position captured now and the holder, with mode 0.
                    bankHolder.cardView.setOnClickListener(new BeneficiarySelectListener(this, holderPosition, bankHolder, 0));
                }
                return;
            default:
                // Beneficiary mode always creates an ActionViewHolder, so this cast matches the
                // holder made in onCreateViewHolder.
                ActionViewHolder beneficiaryHolder = (ActionViewHolder) holder;
                holderPosition = beneficiaryHolder.getBindingAdapterPosition();
                if (holderPosition != -1) {
                    // The holder's generically named views carry beneficiary data: titleView the
                    // name, subtitleView the account, amountView the bank and dateView the IFSC,
                    // matching how onCreateViewHolder assigned them.
                    beneficiaryHolder.titleView.setText(((InstantPayBeneficiaryReportItem) displayedItems.get(holderPosition)).getName());
                    beneficiaryHolder.subtitleView.setText(((InstantPayBeneficiaryReportItem) displayedItems.get(holderPosition)).getAccount());
                    beneficiaryHolder.amountView.setText(((InstantPayBeneficiaryReportItem) displayedItems.get(holderPosition)).getBank());
                    beneficiaryHolder.dateView.setText(((InstantPayBeneficiaryReportItem) displayedItems.get(holderPosition)).getIfsc());
                    // Select (secondaryButton) gets a BeneficiarySelectListener in mode 1, and
                    // Delete (primaryButton) gets a PositionClickListener in mode 2; both capture
                    // holderPosition at bind time, so a row that moves without being rebound still
                    // hands its old position to these listeners.
                    beneficiaryHolder.secondaryButton.setOnClickListener(new BeneficiarySelectListener(this, holderPosition, beneficiaryHolder, 1));
                    beneficiaryHolder.primaryButton.setOnClickListener(new PositionClickListener(this, holderPosition, 2));
                }
                return;
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewTypeParam) {
        switch (mode) {
            case 0: {
                // Inflating against parent with attachToRoot false gives the row the parent's
                // layout parameters while leaving the attaching to the RecyclerView.
                View view = LayoutInflater.from(context).inflate(R.layout.banklistlayout, parent, false);
                RechargeItemViewHolder bankHolder = new RechargeItemViewHolder(view);
                bankHolder.iconView = (ImageView) view.findViewById(R.id.imageView_BankList_Logo);
                // Caption labels use the header color, size and style, and value views use the
                // body ones; each getClass call throws NullPointerException if themeStyler is
                // null, before the static style call runs.
                TextView bankNameLabel = (TextView) view.findViewById(R.id.textView_BankList_BankName);
                MoneyTransferActivity activity = this.activity;
                styling.ViewStyler styler = activity.themeStyler;
                String headerTextColor = activity.appSettings.getHeaderTextColor();
                int headerTextSize = activity.appSettings.getHeaderTextSize();
                int headerTextStyle = activity.appSettings.getHeaderTextStyle();
                styler.getClass();
                styling.ViewStyler.applyTextStyle(bankNameLabel, "", headerTextColor, headerTextSize, headerTextStyle);
                TextView ifscLabel = (TextView) view.findViewById(R.id.textView_BankList_IFSC);
                styling.ViewStyler styler1 = activity.themeStyler;
                String headerTextColor1 = activity.appSettings.getHeaderTextColor();
                int headerTextSize1 = activity.appSettings.getHeaderTextSize();
                int headerTextStyle1 = activity.appSettings.getHeaderTextStyle();
                styler1.getClass();
                styling.ViewStyler.applyTextStyle(ifscLabel, "", headerTextColor1, headerTextSize1, headerTextStyle1);
                // The value views are kept in the holder so that onBindViewHolder can fill them
                // without another lookup; the caption labels are styled but not kept.
                TextView bankNameValue = bankHolder.titleView = (TextView) view.findViewById(R.id.textView_BankList_BankNameV);
                styling.ViewStyler styler3 = activity.themeStyler;
                String bodyTextColor = activity.appSettings.getBodyTextColor();
                int bodyTextSize = activity.appSettings.getBodyTextSize();
                int bodyTextStyle = activity.appSettings.getBodyTextStyle();
                styler3.getClass();
                styling.ViewStyler.applyTextStyle(bankNameValue, "", bodyTextColor, bodyTextSize, bodyTextStyle);
                TextView ifscValue = bankHolder.subtitleView = (TextView) view.findViewById(R.id.textView_BankList_IFSCV);
                styling.ViewStyler styler4 = activity.themeStyler;
                String bodyTextColor1 = activity.appSettings.getBodyTextColor();
                int bodyTextSize1 = activity.appSettings.getBodyTextSize();
                int bodyTextStyle1 = activity.appSettings.getBodyTextStyle();
                styler4.getClass();
                styling.ViewStyler.applyTextStyle(ifscValue, "", bodyTextColor1, bodyTextSize1, bodyTextStyle1);
                // The card is stored so that bind can make the whole row clickable.
                bankHolder.cardView = (MaterialCardView) view.findViewById(R.id.cardView_BankList_ID);
                return bankHolder;
            }
            default: {
                View view = LayoutInflater.from(context).inflate(R.layout.beneficiarylistlayout, parent, false);
                ActionViewHolder beneficiaryHolder = new ActionViewHolder(view);
                // Four caption labels are styled with the header settings: name, account number,
                // bank name and IFSC.
                TextView nameLabel = (TextView) view.findViewById(R.id.textView_BeneficiaryList_Name);
                MoneyTransferActivity activity = this.activity;
                styling.ViewStyler styler = activity.themeStyler;
                String headerTextColor = activity.appSettings.getHeaderTextColor();
                int headerTextSize = activity.appSettings.getHeaderTextSize();
                int headerTextStyle = activity.appSettings.getHeaderTextStyle();
                styler.getClass();
                styling.ViewStyler.applyTextStyle(nameLabel, "", headerTextColor, headerTextSize, headerTextStyle);
                TextView accountNumberLabel = (TextView) view.findViewById(R.id.textView_BeneficiaryList_AccountNumber);
                styling.ViewStyler styler1 = activity.themeStyler;
                String headerTextColor1 = activity.appSettings.getHeaderTextColor();
                int headerTextSize1 = activity.appSettings.getHeaderTextSize();
                int headerTextStyle1 = activity.appSettings.getHeaderTextStyle();
                styler1.getClass();
                styling.ViewStyler.applyTextStyle(accountNumberLabel, "", headerTextColor1, headerTextSize1, headerTextStyle1);
                TextView bankNameLabel = (TextView) view.findViewById(R.id.textView_BeneficiaryList_BankName);
                styling.ViewStyler styler3 = activity.themeStyler;
                String headerTextColor2 = activity.appSettings.getHeaderTextColor();
                int headerTextSize2 = activity.appSettings.getHeaderTextSize();
                int headerTextStyle2 = activity.appSettings.getHeaderTextStyle();
                styler3.getClass();
                styling.ViewStyler.applyTextStyle(bankNameLabel, "", headerTextColor2, headerTextSize2, headerTextStyle2);
                TextView ifscLabel = (TextView) view.findViewById(R.id.textView_BeneficiaryList_IFSC);
                styling.ViewStyler styler4 = activity.themeStyler;
                String headerTextColor3 = activity.appSettings.getHeaderTextColor();
                int headerTextSize3 = activity.appSettings.getHeaderTextSize();
                int headerTextStyle3 = activity.appSettings.getHeaderTextStyle();
                styler4.getClass();
                styling.ViewStyler.applyTextStyle(ifscLabel, "", headerTextColor3, headerTextSize3, headerTextStyle3);
                // Value views go into the holder's generic fields in the order titleView,
                // subtitleView, amountView, dateView, and onBindViewHolder relies on that order.
                TextView nameValue = beneficiaryHolder.titleView = (TextView) view.findViewById(R.id.textView_BeneficiaryList_NameV);
                styling.ViewStyler styler5 = activity.themeStyler;
                String bodyTextColor = activity.appSettings.getBodyTextColor();
                int bodyTextSize = activity.appSettings.getBodyTextSize();
                int bodyTextStyle = activity.appSettings.getBodyTextStyle();
                styler5.getClass();
                styling.ViewStyler.applyTextStyle(nameValue, "", bodyTextColor, bodyTextSize, bodyTextStyle);
                TextView accountNumberValue = beneficiaryHolder.subtitleView = (TextView) view.findViewById(R.id.textView_BeneficiaryList_AccountNumberV);
                styling.ViewStyler styler6 = activity.themeStyler;
                String bodyTextColor1 = activity.appSettings.getBodyTextColor();
                int bodyTextSize1 = activity.appSettings.getBodyTextSize();
                int bodyTextStyle1 = activity.appSettings.getBodyTextStyle();
                styler6.getClass();
                styling.ViewStyler.applyTextStyle(accountNumberValue, "", bodyTextColor1, bodyTextSize1, bodyTextStyle1);
                TextView bankNameValue = beneficiaryHolder.amountView = (TextView) view.findViewById(R.id.textView_BeneficiaryList_BankNameV);
                styling.ViewStyler styler7 = activity.themeStyler;
                String bodyTextColor2 = activity.appSettings.getBodyTextColor();
                int bodyTextSize2 = activity.appSettings.getBodyTextSize();
                int bodyTextStyle2 = activity.appSettings.getBodyTextStyle();
                styler7.getClass();
                styling.ViewStyler.applyTextStyle(bankNameValue, "", bodyTextColor2, bodyTextSize2, bodyTextStyle2);
                TextView ifscValue = beneficiaryHolder.dateView = (TextView) view.findViewById(R.id.textView_BeneficiaryList_IFSCV);
                styling.ViewStyler styler8 = activity.themeStyler;
                String bodyTextColor3 = activity.appSettings.getBodyTextColor();
                int bodyTextSize3 = activity.appSettings.getBodyTextSize();
                int bodyTextStyle3 = activity.appSettings.getBodyTextStyle();
                styler8.getClass();
                styling.ViewStyler.applyTextStyle(ifscValue, "", bodyTextColor3, bodyTextSize3, bodyTextStyle3);
                MaterialCardView cardView = (MaterialCardView) view.findViewById(R.id.cardView_BeneficiaryList_ID);
                // Select is styled as a submit button and Delete as a cancel button, each from its
                // own group of appSettings values.
                MaterialButton selectButton = beneficiaryHolder.secondaryButton = (MaterialButton) view.findViewById(R.id.materialButton_BeneficiaryList_Select);
                styling.ViewStyler styler9 = activity.themeStyler;
                String submitButtonBackgroundColor = activity.appSettings.getSubmitButtonBackgroundColor();
                String submitButtonTextColor = activity.appSettings.getSubmitButtonTextColor();
                int submitButtonTextSize = activity.appSettings.getSubmitButtonTextSize();
                int submitButtonTextStyle = activity.appSettings.getSubmitButtonTextStyle();
                int submitButtonCornerRadius = activity.appSettings.getSubmitButtonCornerRadius();
                styler9.getClass();
                styling.ViewStyler.applyButtonStyle(selectButton, submitButtonBackgroundColor, submitButtonTextColor, submitButtonTextSize, submitButtonTextStyle, submitButtonCornerRadius);
                MaterialButton deleteButton = beneficiaryHolder.primaryButton = (MaterialButton) view.findViewById(R.id.materialButton_BeneficiaryList_Delete);
                styling.ViewStyler styler10 = activity.themeStyler;
                String cancelButtonBackgroundColor = activity.appSettings.getCancelButtonBackgroundColor();
                String cancelButtonTextColor = activity.appSettings.getCancelButtonTextColor();
                int cancelButtonTextSize = activity.appSettings.getCancelButtonTextSize();
                int cancelButtonTextStyle = activity.appSettings.getCancelButtonTextStyle();
                int cancelButtonCornerRadius = activity.appSettings.getCancelButtonCornerRadius();
                styler10.getClass();
                styling.ViewStyler.applyButtonStyle(deleteButton, cancelButtonBackgroundColor, cancelButtonTextColor, cancelButtonTextSize, cancelButtonTextStyle, cancelButtonCornerRadius);
                return beneficiaryHolder;
            }
        }
    }
}
