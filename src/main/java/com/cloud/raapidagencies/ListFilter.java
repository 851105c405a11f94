/*
 * Searches a RecyclerView adapter's full item list for a text query and swaps the adapter's shown
 * list for the matches, then redraws every row. kind picks which adapter class the target is cast
 * to, which item class its list holds, and which text fields are tested. filterNow runs
 * performFiltering and then publishResults on one thread; performFiltering already writes the
 * matches into the adapter's shown list, and publishResults writes the same list again and calls
 * notifyDataSetChanged. The adapter's full list is only read, and its shown list is replaced,
 * never edited in place.
 */
package com.cloud.raapidagencies;

import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public final class ListFilter extends Filter {

    /**
     * Must be the adapter class that kind expects: PaymentRequestAdapter for kinds 0, 1, 4, 5, 6,
     * 8, 9, 10 and any other value, MoneyTransferListAdapter for 2 and 3, RechargeAdapter for 7.
     * Any other pairing throws ClassCastException at the first cast.
     */
    public final RecyclerView.Adapter target;
    // Selects which adapter and which item fields are searched
    public final int kind;

    /**
     * Holds the adapter and kind only; no items are copied, so each filter reads the adapter's
     * lists as they stand at call time.
     */
    public ListFilter(RecyclerView.Adapter target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Filters and shows the result at once, on the calling thread: the search boxes call this on
     * the main thread. Filter.filter would run performFiltering on a worker thread, where its write
     * to the adapter's list field races the rows being bound, and a new ListFilter per keystroke
     * could publish an older query's result last.
     */
    public final void filterNow(CharSequence constraint) {
        // performFiltering returns results whose values is the very list it just put on the
        // adapter, so publishResults reassigns the same reference before notifying.
        publishResults(constraint, performFiltering(constraint));
    }

    /**
     * Runs on filterNow's thread. constraint must be non-null, since toString is called on
     * it. An empty query restores the full list by reference, not as a copy. Otherwise items are
     * kept, in their original order, when any listed field contains the query ignoring case. For
     * example, query "pAY" keeps an item whose field is "Payment done". Each branch writes the
     * result into the adapter's list field before returning it.
     */
    @Override
    public final FilterResults performFiltering(CharSequence constraint) {

        // Each case repeats one pattern: cast the target, test the named getters of every item in
        // the full list, and store the matching list on the adapter.
        switch (kind) {

            case 0: {
                PaymentRequestAdapter adapter = (PaymentRequestAdapter) target;
                String query = constraint.toString();
                // Assigns the full list itself, so after an empty query the shown list and the
                // full list are one object and any later edit to one shows in the other.
                if (query.isEmpty()) {
                    adapter.data = adapter.items;
                } else {
                    // A fresh list on every non-empty query, so the full list is never trimmed and
                    // a later, wider query can bring items back.
                    List data = new ArrayList<>();
                    // The list cast is unchecked; each element is cast as the loop reads it, so an
                    // element of another class throws ClassCastException partway through the
                    // search.
                    for (CompliantReportItem item : (List<CompliantReportItem>) adapter.items) {
                        // query.toLowerCase() is recomputed for every item; a null message throws
                        // NullPointerException and aborts the whole search.
                        if (item.getMessage().toLowerCase().contains(query.toLowerCase())) {
                            data.add(item);
                        }
                    }
                    adapter.data = data;
                }
                // Only values is set; count keeps its default, and publishResults reads values
                // alone.
                FilterResults results = new FilterResults();
                results.values = adapter.data;
                return results;
            }

            case 1: {
                PaymentRequestAdapter adapter = (PaymentRequestAdapter) target;
                String query = constraint.toString();
                if (query.isEmpty()) {
                    adapter.data = adapter.items;
                } else {
                    List data = new ArrayList<>();
                    for (DayReportItem item : (List<DayReportItem>) adapter.items) {
                        // Plain substring match on the date text, so a query such as "05" keeps
                        // any date containing those digits anywhere, whether in its day, month or
                        // year.
                        if (item.getTDate().toLowerCase().contains(query.toLowerCase())) {
                            data.add(item);
                        }
                    }
                    adapter.data = data;
                }
                FilterResults results = new FilterResults();
                results.values = adapter.data;
                return results;
            }

            case 2: {
                // MoneyTransferListAdapter keeps its lists in allItems and displayedItems, not
                // items and data.
                MoneyTransferListAdapter adapter = (MoneyTransferListAdapter) target;
                String query = constraint.toString();
                if (query.isEmpty()) {
                    adapter.displayedItems = adapter.allItems;
                } else {
                    List data = new ArrayList<>();
                    for (InstantPayBankReportItem item : (List<InstantPayBankReportItem>) adapter.allItems) {
                        // The IFSC getter runs only when the name does not match, since || stops
                        // at the first true test.
                        if (item.getName().toLowerCase().contains(query.toLowerCase()) || item.getIfscGlobal().toLowerCase().contains(query.toLowerCase())) {
                            data.add(item);
                        }
                    }
                    adapter.displayedItems = data;
                }
                FilterResults results = new FilterResults();
                results.values = adapter.displayedItems;
                return results;
            }

            case 3: {
                MoneyTransferListAdapter adapter = (MoneyTransferListAdapter) target;
                String query = constraint.toString();
                if (query.isEmpty()) {
                    adapter.displayedItems = adapter.allItems;
                } else {
                    List data = new ArrayList<>();
                    for (InstantPayBeneficiaryReportItem item : (List<InstantPayBeneficiaryReportItem>) adapter.allItems) {
                        // An item is kept when any of four fields matches; for example, query "12"
                        // keeps an item whose account text contains "12" even if its name, bank
                        // and IFSC do not.
                        if (item.getName().toLowerCase().contains(query.toLowerCase()) ||
                                item.getAccount().toLowerCase().contains(query.toLowerCase()) ||
                                item.getBank().toLowerCase().contains(query.toLowerCase()) ||
                                item.getIfsc().toLowerCase().contains(query.toLowerCase())) {
                            data.add(item);
                        }
                    }
                    adapter.displayedItems = data;
                }
                FilterResults results = new FilterResults();
                results.values = adapter.displayedItems;
                return results;
            }

            case 4: {
                // Kinds 4, 5, 6, 8, 9, 10 and the default share PaymentRequestAdapter and differ
                // only in the item class and the fields tested.
                PaymentRequestAdapter adapter = (PaymentRequestAdapter) target;
                String query = constraint.toString();
                if (query.isEmpty()) {
                    adapter.data = adapter.items;
                } else {
                    List data = new ArrayList<>();
                    for (NotificationReportItem item : (List<NotificationReportItem>) adapter.items) {
                        if (item.getMessage().toLowerCase().contains(query.toLowerCase())) {
                            data.add(item);
                        }
                    }
                    adapter.data = data;
                }
                FilterResults results = new FilterResults();
                results.values = adapter.data;
                return results;
            }

            case 5: {
                PaymentRequestAdapter adapter = (PaymentRequestAdapter) target;
                String query = constraint.toString();
                if (query.isEmpty()) {
                    adapter.data = adapter.items;
                } else {
                    List data = new ArrayList<>();
                    for (PaymentReportItem item : (List<PaymentReportItem>) adapter.items) {
                        if (item.getTransactionDetails().toLowerCase().contains(query.toLowerCase())) {
                            data.add(item);
                        }
                    }
                    adapter.data = data;
                }
                FilterResults results = new FilterResults();
                results.values = adapter.data;
                return results;
            }

            case 6: {
                PaymentRequestAdapter adapter = (PaymentRequestAdapter) target;
                String query = constraint.toString();
                if (query.isEmpty()) {
                    adapter.data = adapter.items;
                } else {
                    List data = new ArrayList<>();
                    for (PaymentRequestReportItem item : (List<PaymentRequestReportItem>) adapter.items) {
                        if (item.getReferenceNumber().toLowerCase().contains(query.toLowerCase())) {
                            data.add(item);
                        }
                    }
                    adapter.data = data;
                }
                FilterResults results = new FilterResults();
                results.values = adapter.data;
                return results;
            }

            case 7: {
                // RechargeAdapter keeps its full list in items and its shown list in
                // filteredItems.
                RechargeAdapter adapter = (RechargeAdapter) target;
                String query = constraint.toString();
                if (query.isEmpty()) {
                    adapter.filteredItems = adapter.items;
                } else {
                    List data = new ArrayList<>();
                    for (RechargeReportItem item : (List<RechargeReportItem>) adapter.items) {
                        // Tests mobile number and operator name; for example, query "987" keeps an
                        // item whose mobile number is "9876543210".
                        if (item.getMobileNumber().toLowerCase().contains(query.toLowerCase()) ||
                                item.getOperatorName().toLowerCase().contains(query.toLowerCase())) {
                            data.add(item);
                        }
                    }
                    adapter.filteredItems = data;
                }
                FilterResults results = new FilterResults();
                results.values = adapter.filteredItems;
                return results;
            }

            case 8: {
                PaymentRequestAdapter adapter = (PaymentRequestAdapter) target;
                String query = constraint.toString();
                if (query.isEmpty()) {
                    adapter.data = adapter.items;
                } else {
                    List data = new ArrayList<>();
                    for (SalesOrderReportItem item : (List<SalesOrderReportItem>) adapter.items) {
                        // Only the product name is searched for this kind.
                        if (item.getProductName().toLowerCase().contains(query.toLowerCase())) {
                            data.add(item);
                        }
                    }
                    adapter.data = data;
                }
                FilterResults results = new FilterResults();
                results.values = adapter.data;
                return results;
            }

            case 9: {
                PaymentRequestAdapter adapter = (PaymentRequestAdapter) target;
                String query = constraint.toString();
                if (query.isEmpty()) {
                    adapter.data = adapter.items;
                } else {
                    List data = new ArrayList<>();
                    for (PaymentUserItem item : (List<PaymentUserItem>) adapter.items) {
                        // Same four fields as the default case, but for PaymentUserItem elements.
                        if (item.getUserID().toLowerCase().contains(query.toLowerCase()) ||
                                item.getUserName().toLowerCase().contains(query.toLowerCase()) ||
                                item.getName().toLowerCase().contains(query.toLowerCase()) ||
                                item.getUserType().toLowerCase().contains(query.toLowerCase())) {
                            data.add(item);
                        }
                    }
                    adapter.data = data;
                }
                FilterResults results = new FilterResults();
                results.values = adapter.data;
                return results;
            }

            case 10: {
                PaymentRequestAdapter adapter = (PaymentRequestAdapter) target;
                String query = constraint.toString();
                if (query.isEmpty()) {
                    adapter.data = adapter.items;
                } else {
                    List data = new ArrayList<>();
                    for (TransactionReportItem item : (List<TransactionReportItem>) adapter.items) {
                        // Same field as kind 5, but for TransactionReportItem elements.
                        if (item.getTransactionDetails().toLowerCase().contains(query.toLowerCase())) {
                            data.add(item);
                        }
                    }
                    adapter.data = data;
                }
                FilterResults results = new FilterResults();
                results.values = adapter.data;
                return results;
            }

            // Reached by every kind outside 0 to 10, negatives included, and treats the items as
            // UserListItem.
            default: {

                PaymentRequestAdapter adapter = (PaymentRequestAdapter) target;

                String query = constraint.toString();

                if (query.isEmpty()) {
                    adapter.data = adapter.items;
                } else {
                    List data = new ArrayList<>();
                    for (UserListItem item : (List<UserListItem>) adapter.items) {
                        if (item.getUserID().toLowerCase().contains(query.toLowerCase()) ||
                                item.getUserName().toLowerCase().contains(query.toLowerCase()) ||
                                item.getName().toLowerCase().contains(query.toLowerCase()) ||
                                item.getUserType().toLowerCase().contains(query.toLowerCase())) {
                            data.add(item);
                        }
                    }
                    adapter.data = data;
                }

                FilterResults results = new FilterResults();
                results.values = adapter.data;
                return results;
            }
        }
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {

        // Must map kind to the same adapter class and list field as performFiltering; if the two
        // switches disagree, the matches land in a field the adapter does not show.
        switch (kind) {

            case 0: {
                PaymentRequestAdapter adapter = (PaymentRequestAdapter) target;
                // notifyDataSetChanged redraws every row, with no per-item change animation.
                adapter.data = (List) results.values;
                adapter.notifyDataSetChanged();
                break;
            }

            case 1: {
                PaymentRequestAdapter adapter = (PaymentRequestAdapter) target;
                adapter.data = (List) results.values;
                adapter.notifyDataSetChanged();
                break;
            }

            case 2: {
                MoneyTransferListAdapter adapter = (MoneyTransferListAdapter) target;
                // Writes displayedItems, the same field performFiltering set for kinds 2 and 3.
                adapter.displayedItems = (List) results.values;
                adapter.notifyDataSetChanged();
                break;
            }

            case 3: {
                MoneyTransferListAdapter adapter = (MoneyTransferListAdapter) target;
                adapter.displayedItems = (List) results.values;
                adapter.notifyDataSetChanged();
                break;
            }

            case 4: {
                PaymentRequestAdapter adapter = (PaymentRequestAdapter) target;
                adapter.data = (List) results.values;
                adapter.notifyDataSetChanged();
                break;
            }

            case 5: {
                PaymentRequestAdapter adapter = (PaymentRequestAdapter) target;
                adapter.data = (List) results.values;
                adapter.notifyDataSetChanged();
                break;
            }

            case 6: {
                PaymentRequestAdapter adapter = (PaymentRequestAdapter) target;
                adapter.data = (List) results.values;
                adapter.notifyDataSetChanged();
                break;
            }

            case 7: {
                RechargeAdapter adapter = (RechargeAdapter) target;
                // Writes filteredItems, the field performFiltering set for kind 7.
                adapter.filteredItems = (List) results.values;
                adapter.notifyDataSetChanged();
                break;
            }

            case 8: {
                PaymentRequestAdapter adapter = (PaymentRequestAdapter) target;
                adapter.data = (List) results.values;
                adapter.notifyDataSetChanged();
                break;
            }

            case 9: {
                PaymentRequestAdapter adapter = (PaymentRequestAdapter) target;
                adapter.data = (List) results.values;
                adapter.notifyDataSetChanged();
                break;
            }

            case 10: {
                PaymentRequestAdapter adapter = (PaymentRequestAdapter) target;
                adapter.data = (List) results.values;
                adapter.notifyDataSetChanged();
                break;
            }

            // Same handling as the other PaymentRequestAdapter kinds.
            default: {
                PaymentRequestAdapter adapter = (PaymentRequestAdapter) target;
                adapter.data = (List) results.values;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
