/*
 * Shows one tab of a plan or customer report in a RecyclerView, built from a JSON string passed in
 * through the fragment arguments. onCreate reads the arguments, onCreateView inflates the tab
 * layout, and onViewCreated parses the JSON and attaches an adapter. The top-level object holds a
 * "jresponse" array. Tab position 0 lists element 0's "records" array, and other positions read
 * element 1 in a way that depends on whether the operator type is "MOBILE". A parse or lookup
 * failure is logged and reported with a toast, and the list is left without an adapter.
 */
package com.cloud.raapidagencies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.Objects;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportFragment extends androidx.fragment.app.Fragment {
    public RecyclerView recyclerView;
    public String operatorType;
    public String jsonData;
    /**
     * For the "MOBILE" type, this is the key inside element 1's records object whose array this
     * tab lists.
     */
    public String title;
    /**
     * Tab index from the "pos" argument. 0 reads the first element of "jresponse", and any other
     * value reads the second.
     */
    public int position;
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_report);
        // Objects.equals tolerates null, so a missing operator type falls through to the
        // customer-info branch.
        if (Objects.equals(operatorType, "MOBILE")) {
            try {
                JSONArray jsonArray = new JSONObject(jsonData).getJSONArray("jresponse");
                // Element 0 is fetched even for tabs other than 0, so an empty "jresponse" array
                // throws here and ends in the toast.
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                String data;
                if (position == 0) {
                    data = jsonObject.getJSONArray("records").toString();
                }
                else {
                    // Example: with title "Topup" this reads jresponse[1].records.Topup, so here
                    // records is an object keyed by tab title rather than an array.
                    data = jsonArray.getJSONObject(1).getJSONObject("records").getJSONArray(title).toString();
                }
                Gson gson = new Gson();
                // Gson maps the JSON array onto PlanReportItem objects. The type object supplies
                // the generic List type that a plain class literal cannot express.
                List<PlanReportItem> planReportItems = gson.fromJson(data, new PlanReportListType().getType());
                MultiListAdapter multiTypeAdapter = new MultiListAdapter(this, getContext(), planReportItems, 5);
                // Keeps up to 20 scrolled-off item views ready for reuse without rebinding them.
                recyclerView.setItemViewCacheSize(20);
                recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
                // Attach the adapter to the recyclerview to populate items
                recyclerView.setAdapter(multiTypeAdapter);
            }
            catch (Exception exception) {
                Log.e("ReportFragment", "Failed to load report tab", exception);
                Toast.makeText(getContext(), "Unable to load report", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            try {
                JSONArray jsonArray = new JSONObject(jsonData).getJSONArray("jresponse");
                if (position == 0) {
                    JSONArray jsonArray1 = jsonArray.getJSONObject(0).getJSONArray("records");
                    Gson gson = new Gson();
                    // Same parsing as the MOBILE tab 0, but it uses the PlanReportListToken type.
                    List<PlanReportItem> planReportItems = gson.fromJson(jsonArray1.toString(), new PlanReportListToken().getType());
                    MultiListAdapter multiTypeAdapter = new MultiListAdapter(this, getContext(), planReportItems, 5);
                    recyclerView.setItemViewCacheSize(20);
                    recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
                    // Attach the adapter to the recyclerview to populate items
                    recyclerView.setAdapter(multiTypeAdapter);
                }
                else {
                    // Other tabs show a single customer. "tel" and "operator" come from
                    // jresponse[1] itself, and the remaining values come from the first entry of
                    // its "records" array.
                    JSONObject jsonObject1 = jsonArray.getJSONObject(1);
                    String mobileNumber = jsonObject1.getString("tel");
                    String operatorName = jsonObject1.getString("operator");
                    JSONArray jsonArray1 = jsonObject1.getJSONArray("records");
                    JSONObject jsonObject = jsonArray1.getJSONObject(0);
                    // getString throws on any missing key, so a partial record ends in the catch
                    // block instead of showing blanks.
                    String balance = jsonObject.getString("Balance");
                    String name = jsonObject.getString("customerName");
                    String nextRechargeDate = jsonObject.getString("NextRechargeDate");
                    String status = jsonObject.getString("status");
                    String planName = jsonObject.getString("planname");
                    String monthlyRecharge = jsonObject.getString("MonthlyRecharge");
                    // The argument order differs from the read order: operator, number, name,
                    // balance, status, next date, monthly recharge, plan.
                    CustomerInfoReportItem customerInfoReportItem = new CustomerInfoReportItem(operatorName, mobileNumber, name, balance, status, nextRechargeDate, monthlyRecharge, planName);
                    CustomerInfoAdapter reportListAdapter = new CustomerInfoAdapter(getContext(), customerInfoReportItem);
                    recyclerView.setItemViewCacheSize(20);
                    recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
                    // Attach the adapter to the recyclerview to populate items
                    recyclerView.setAdapter(reportListAdapter);
                }
            }
            catch (Exception exception) {
                Log.e("ReportFragment", "Failed to load customer info", exception);
                Toast.makeText(getContext(), "Unable to load customer info", Toast.LENGTH_SHORT).show();
            }
        }
    }
    
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments every field stays null or 0. onViewCreated then takes the
        // customer-info branch, fails to parse a null jsonData and shows the error toast.
        if (getArguments() != null) {
            position = getArguments().getInt("pos");
            operatorType = getArguments().getString("operatortype");
            jsonData = getArguments().getString("data");
            title = getArguments().getString("title");
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_tab, container, false);
        return view;
    }
}
