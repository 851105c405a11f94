/*
 * Handles a tap on one row of a money-transfer list by copying that row's data into the adapter's
 * MoneyTransferActivity form, then dismissing the dialog that showed the list. Mode 0 is a bank
 * pick: it stores the bank id, fills bank name and IFSC, and focuses the beneficiary name field.
 * Any other mode is a beneficiary pick: it stores the beneficiary code and finds the bank id by
 * matching the beneficiary's bank name against the activity's senderList. It then fills the
 * account, bank, IFSC and name fields and moves focus to the amount field.
 */
package com.cloud.raapidagencies;

import android.view.View;

import java.util.List;

public final class BeneficiarySelectListener implements View.OnClickListener {

    public final int mode;
    public final androidx.recyclerview.widget.RecyclerView.Adapter holder;
    public final int position;
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder;

    /**
     * The adapter must be a MoneyTransferListAdapter and the view holder must suit the mode
     * (RechargeItemViewHolder for 0, ActionViewHolder otherwise), or the casts in onClick throw.
     * Position indexes the adapter's displayedItems when the click happens.
     */
    public BeneficiarySelectListener(androidx.recyclerview.widget.RecyclerView.Adapter _holder, int _pos, androidx.recyclerview.widget.RecyclerView.ViewHolder _h, int type) {
        this.mode = type;
        this.holder = _holder;
        this.position = _pos;
        this.viewHolder = _h;
    }

    @Override
    public void onClick(View v) {
        // The default label is written first, but Java still sends mode 0 to case 0. Default
        // covers every other value.
        switch (this.mode) {
            default:
            {
                MoneyTransferListAdapter beneficiaryAdapter = (MoneyTransferListAdapter) this.holder;
                ActionViewHolder actionHolder = (ActionViewHolder) this.viewHolder;
                List items = beneficiaryAdapter.displayedItems;
                MoneyTransferActivity activity = beneficiaryAdapter.activity;
                activity.selectedBeneficiaryCode = ((InstantPayBeneficiaryReportItem) items.get(position)).getId();
                try {
                    // The bank name match ignores case. The loop does not stop at a hit, so if
                    // several entries match, the last one sets beneficiaryId.
                    for (InstantPayBankReportItem item : (List<InstantPayBankReportItem>) activity.senderList) {
                        if (item.getName().equalsIgnoreCase(((InstantPayBeneficiaryReportItem) items.get(position)).getBank())) {
                            activity.beneficiaryId = item.getBankId();
                        }
                    }
                } catch (Exception e) {
                }
                // Both account number fields get the same subtitle text. The values are read from
                // the row's visible views, with amountView holding the bank name and dateView the
                // IFSC.
                activity.accountNumberInput.setText(actionHolder.subtitleView.getText().toString());
                activity.confirmAccountNumberInput.setText(actionHolder.subtitleView.getText().toString());
                activity.bankNameInput.setText(actionHolder.amountView.getText().toString());
                activity.ifscInput.setText(actionHolder.dateView.getText().toString());
                activity.beneficiaryNameInput.setText(actionHolder.titleView.getText().toString());
                // Making the field focusable before requestFocus lets focus move there even if the
                // field was not focusable before.
                activity.amountInput.setFocusable(true);
                activity.amountInput.setFocusableInTouchMode(true);
                activity.amountInput.requestFocus();
                activity.beneficiaryDialog.dismiss();
                break;
            }
            case 0:
            {
                final MoneyTransferListAdapter beneficiaryBankAdapter = (MoneyTransferListAdapter) this.holder;
                final RechargeItemViewHolder actionBankHolder = (RechargeItemViewHolder) this.viewHolder;
                final MoneyTransferActivity activity = beneficiaryBankAdapter.activity;
                activity.beneficiaryId = ((InstantPayBankReportItem) beneficiaryBankAdapter
                        .displayedItems.get(position)).getBankId();
                activity.bankNameInput.setText(actionBankHolder.titleView.getText().toString());
                activity.ifscInput.setText(actionBankHolder.subtitleView.getText().toString());
                activity.beneficiaryNameInput.setFocusable(true);
                activity.beneficiaryNameInput.setFocusableInTouchMode(true);
                activity.beneficiaryNameInput.requestFocus();
                activity.infoDialog.dismiss();
                break;
            }
        }
    }

}
