/*
 * Loads a cost report for one country and date range through a Retrofit call and fills three list
 * sections, each with its own summed total. In onCreate the country list is read from JSON.
 * onCreateView then inflates the layout, and initView sets up the pickers, the default country and
 * the titles. The first report loads in onViewCreated, and each tap on submit loads it again. The
 * binding, the country list and the three report lists are fields shared by these steps, and every
 * request path hides the progress dialog it opened.
 */
package com.ralbemex.lynx.fragment.rc_report;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralbemex.lynx.R;
import com.ralbemex.lynx.adapter.rc_report.CityReportAdapter;
import com.ralbemex.lynx.adapter.rc_report.CostReportAdap;
import com.ralbemex.lynx.adapter.rc_report.TotalPaidAdapter;
import com.ralbemex.lynx.classes.ApiServices;
import com.ralbemex.lynx.classes.HelperClass;
import com.ralbemex.lynx.databinding.LayoutCostReportBinding;
import com.ralbemex.lynx.fragment.BaseFragment;
import com.ralbemex.lynx.interfaces.ApiInterfaces;
import com.ralbemex.lynx.model_classes.cost_report.CostReportModel;
import com.ralbemex.lynx.model_classes.cost_report.Report1;
import com.ralbemex.lynx.model_classes.cost_report.Report2;
import com.ralbemex.lynx.model_classes.cost_report.Report3;
import com.ralbemex.lynx.model_classes.country_data.CountryDataModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles only the submit button as a click listener; the other header views get their own
 * listeners in initView.
 */
public class CostReportsFrag extends BaseFragment implements View.OnClickListener  {

    /**
     * Set in initView from getActivity(), so it is null until the view has been created and is
     * used later as the context for adapters and snackbars.
     */
    private Activity activity;

    private LayoutCostReportBinding binding;
    /**
     * Overwritten with today's date on every date-field tap, so both pickers always open on the
     * current day rather than on the value already in the field.
     */
    private int mYear, mMonth, mDay;
    private String keyValue= "YOUR_API_KEY";
    private CountryDataModel countryDataModel;
    private String LOG_TAG= "CostReportsFrag";
    /**
     * Replaced by each successful response, and used only to build that response's adapters and
     * totals.
     */
    private List<Report1> cost_report;
    private List<Report2> city_report;
    private List<Report3> paid_report;
    /**
     * Filled once in onCreate, with duplicates kept; an empty list disables the country chooser
     * and leaves the default to setTitle.
     */
    private ArrayList<String> countryList = new ArrayList<>();


    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static CostReportsFrag newInstance() {
        CostReportsFrag fragment = new CostReportsFrag();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The country list must be filled here, before onCreateView, because initView reads its first
     * entry as the default country.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDataForCountries();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Not attached to the container here; the returned root view is attached by the fragment
        // framework.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_cost_report, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load asks for the country that initView put in the field and that the titles
        // name, passing the same currentDate() value as both the start and end of the range.
        costReports(keyValue,currentDate(),currentDate(),binding.headerLayout.countryText.getText().toString());
    }


    /**
     * Needs the binding to exist, and must run before onViewCreated reads the country field for
     * the first request.
     */
    private void initView() {

        activity = getActivity();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        binding.recyclerViewCostFor.setLayoutManager(mLayoutManager);

        // The header is shared with other screens, so the controls this report does not use are
        // hidden.
        binding.headerLayout.movingLayout.setVisibility(View.GONE);
        binding.headerLayout.downloadReport.setVisibility(View.GONE);
        binding.headerLayout.allLocation.setVisibility(View.GONE);
        binding.headerLayout.submit.setText(getActivity().getResources().getString(R.string.get_report));
        // Each RecyclerView gets its own LinearLayoutManager, because one manager can't serve two
        // lists.
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(activity);
        binding.recyclerViewCityReport.setLayoutManager(mLayoutManager1);

        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(activity);
        binding.recyclerViewPaid.setLayoutManager(mLayoutManager2);

        binding.headerLayout.fromDate.setOnClickListener(view -> {

            final Calendar calendar = Calendar.getInstance();
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DATE);

            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    (view1, year, month, dayOfMonth) -> {
                        // DatePickerDialog gives a zero-based month, so month index 2 is written
                        // as 3. The parts are day-month-year with no leading zeros, for example
                        // 5-3- followed by the year.
                        binding.headerLayout.fillFromDate.setText(String.format("%d-%d-%d", dayOfMonth, month + 1, year));
                    }, mYear, mMonth, mDay);

            datePickerDialog.show();

        });

        binding.headerLayout.toDate.setOnClickListener(view -> {
            // Any earlier error on the to-date field is cleared before a new date is chosen.
            clearDateError(binding.headerLayout.toDateFill);
                final Calendar calendar = Calendar.getInstance();
                mYear = calendar.get(Calendar.YEAR);
                mMonth = calendar.get(Calendar.MONTH);
                mDay = calendar.get(Calendar.DATE);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (datePicker, year,
                                                                                         month, dayOfMonth) -> {
                    binding.headerLayout.toDateFill.setText(String.format("%d-%d-%d", dayOfMonth, month + 1, year));
                    // Runs only after a to-date has been picked, comparing it with whatever
                    // from-date is shown at that moment.
                    compareDates(activity,binding.headerLayout.toDateFill.getText().toString(),binding.headerLayout.fillFromDate.getText().toString(),binding.headerLayout.toDateFill);

                }, mYear, mMonth, mDay);
                datePickerDialog.show();
        });

        binding.headerLayout.submit.setOnClickListener(this);

        // Called after the listeners are set, so the submit handler and the first load see filled
        // date fields.
        setDefaultDate(binding.headerLayout.fillFromDate,binding.headerLayout.toDateFill);

        binding.headerLayout.layoutCountry.setOnClickListener(view -> {
            // With no countries loaded, tapping the country field does nothing.
            if(countryList.size()>0){
                chooseCountryDialog(binding.headerLayout.countryText,countryList);
            }
        });

        // Picks the first parsed nickname as the default; otherwise the field stays empty until
        // setTitle below puts in "AUS".
        if (!countryList.isEmpty()) {
            binding.headerLayout.countryText.setText(countryList.get(0));
        }

        // Runs here as well as on submit, so the section titles and a non-empty country exist
        // before the first request.
        setTitle();

    }


    /**
     * setTitle runs before validation, so the titles show the selected country even when the
     * request is blocked by an empty to-date.
     */
    @Override
    public void onClick(View view) {
        if(view.getId()==binding.headerLayout.submit.getId()){
            setTitle();
            if (binding.headerLayout.countryText.getText().toString().isEmpty()){
                binding.headerLayout.countryText.setText("AUS");
            }

            // Only the to-date is checked here; an empty from-date is sent as it is.
            if (binding.headerLayout.toDateFill.getText().toString().isEmpty()) {
                dateError(binding.headerLayout.toDateFill);
            } else {
                costReports(keyValue,
                        binding.headerLayout.fillFromDate.getText().toString(),
                        binding.headerLayout.toDateFill.getText().toString(),
                        binding.headerLayout.countryText.getText().toString());
            }
        }
    }


    /**
     * Shows the progress dialog, queues the request and fills or clears the three sections from
     * the reply. Each of Report1, Report2 and Report3 drives one section: a non-empty list shows
     * it with an adapter and an exact BigDecimal total, and an empty list hides it.
     */
    private void costReports(String keyValue, String fromDate, String toDate, String countryCode) {
        // When offline, no request is made and only the no_internet snackbar is shown.
        if (HelperClass.getNetworkInfo(activity)) {
            showProgressDialog();

            try{
                // enqueue runs the call in the background and delivers the callbacks on the
                // Android main thread, so the views can be changed directly inside them.
                ApiServices.apiService().create(ApiInterfaces.class).costReport(keyValue,fromDate,toDate,countryCode).enqueue(new Callback<CostReportModel>() {
                    @Override
                    public void onResponse(Call<CostReportModel> call, Response<CostReportModel> response) {
                        try {
                            // isSuccess is a string and must equal "true", ignoring case. A failed
                            // HTTP status, a missing body or any other value clears all three lists.
                            if (response.isSuccessful() && response.body() != null && "true".equalsIgnoreCase(response.body().getIsSuccess())){
                                hideProgressDialog();

                                // A null list here throws on size(), and the catch below then
                                // handles the reply as a failure.
                                cost_report = response.body().getData().getReport1();
                                if(cost_report.size()>0){
                                    binding.costReportMain.setVisibility(View.VISIBLE);
                                    binding.recyclerViewCostFor.setAdapter(new CostReportAdap(cost_report));
                                    BigDecimal costTotal = BigDecimal.ZERO;
                                    for (int i =0 ; i<cost_report.size(); i++){
                                        // new BigDecimal throws on a non-numeric cost. The catch
                                        // below then treats the reply as a failed one.
                                        costTotal = costTotal.add(new BigDecimal(cost_report.get(i).getTotalCost()));
                                    }

                                    // Summed exactly and shown without exponent, so 12.50 + 7.25
                                    // shows "19.75" and large sums keep every digit.
                                    binding.totalPriceVal.setText(costTotal.toPlainString());

                                    // The currency label is chosen from the country field as it is
                                    // when the reply arrives. "UK", in any case, gives £; every
                                    // other value gives $.
                                    if (binding.headerLayout.countryText.getText().toString().equalsIgnoreCase("UK")){
                                        binding.totalPrice.setText("Total(£)");
                                        binding.costReport.setText("Cost(£)");
                                    }else {
                                        binding.totalPrice.setText("Total($)");
                                        binding.costReport.setText("Cost($)");
                                    }
                                }else {
                                    binding.costReportMain.setVisibility(View.GONE);
                                }

                                // The city section follows the same rules as the cost section,
                                // summing each item's total cost.
                                city_report = response.body().getData().getReport2();
                                if(city_report.size()>0){
                                    binding.cityReportMain.setVisibility(View.VISIBLE);
                                    binding.recyclerViewCityReport.setAdapter(new CityReportAdapter(activity,city_report));

                                    BigDecimal cityTotal = BigDecimal.ZERO;
                                    for (int i =0 ; i<city_report.size(); i++){
                                        // Each value is logged before it is added, which shows the
                                        // exact figure taken from each city row.
                                        BigDecimal cityCost=new BigDecimal(city_report.get(i).getTotalCost());
                                        Log.d(LOG_TAG,"DATA :" + cityCost);
                                        cityTotal = cityTotal.add(cityCost);

                                    }

                                    binding.totalPriceValCity.setText(cityTotal.toPlainString());

                                    if (binding.headerLayout.countryText.getText().toString().equalsIgnoreCase("UK")) {
                                        binding.totalPriceCity.setText("Total(£)");
                                        binding.costReportCity.setText("Cost(£)");
                                    } else {
                                        binding.totalPriceCity.setText("Total($)");
                                        binding.costReportCity.setText("Cost($)");
                                    }
                                }else {
                                    binding.cityReportMain.setVisibility(View.GONE);
                                }


                                paid_report = response.body().getData().getReport3();
                                // The paid section sums the amount field instead of total cost, so
                                // amounts "100" and "0.5" give a total of "100.5".
                                if (paid_report.size() > 0) {
                                    binding.totalPaidMain.setVisibility(View.VISIBLE);
                                    binding.recyclerViewPaid.setAdapter(new TotalPaidAdapter(activity,paid_report));

                                    BigDecimal paidTotal = BigDecimal.ZERO;
                                    for (int i =0 ; i<paid_report.size(); i++){
                                        BigDecimal amount=new BigDecimal(paid_report.get(i).getAmount());
                                        paidTotal = paidTotal.add(amount);

                                    }

                                    binding.totalPricePaidVal.setText(paidTotal.toPlainString());

                                    if (binding.headerLayout.countryText.getText().toString().equalsIgnoreCase("UK")) {
                                        binding.totalPricePaid.setText("Total(£)");
                                        binding.costReportPaid.setText("Cost(£)");
                                    } else {
                                        binding.totalPricePaid.setText("Total($)");
                                        binding.costReportPaid.setText("Cost($)");
                                    }
                                }else {
                                    binding.totalPaidMain.setVisibility(View.GONE);
                                }

                            }else {
                                hideProgressDialog();
                                HelperClass.snackbar(getActivity(),binding.mainLayout,R.string.no_data);
                                emptyAdapter();
                            }
                        }catch (Exception e){
                            // A reply that can't be read, such as a non-numeric cost, is shown as
                            // a failed request, with no section left from an earlier load.
                            onFailure(call, e);
                            e.printStackTrace();
                        }
                    }

                    // Called by Retrofit for network or conversion errors and directly by the
                    // catch above; in both cases it clears every section, so no data from an
                    // earlier load stays visible.
                    @Override
                    public void onFailure(Call<CostReportModel> call, Throwable t) {
                        hideProgressDialog();
                        HelperClass.snackbar(activity,binding.mainLayout,R.string.try_again);
                        emptyAdapter();
                    }
                });
            }catch (Exception e){
                // Covers errors thrown while the call is being built or queued; it only hides the
                // dialog and shows no message.
                hideProgressDialog();
                e.printStackTrace();
            }
        }else {
            hideProgressDialog();
            HelperClass.snackbar(activity,binding.mainLayout,R.string.no_internet);
        }
    }


    /**
     * Reads the country nicknames from the JSON in HelperClass.DATA and appends them in order, but
     * only when the stored login response has a non-null isSuccess.
     */
    private void getDataForCountries() {
        countryDataModel = HelperClass.getLogInRes(getActivity());
        if (countryDataModel.getIsSuccess()!=null) {
            try {
                JSONObject jsonObject = new JSONObject(HelperClass.DATA);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // If the JSON breaks partway through, the names added before the error stay in the
                // list.
                for (int i=0; i < jsonArray.length(); i++) {
                    String countryName = jsonArray.getJSONObject(i).getString("nickname");
                    countryList.add(countryName);

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Puts in "AUS" when no country is set, then builds both titles from the country field; the
     * paid title is fixed.
     */
    private void setTitle() {
        if (binding.headerLayout.countryText.getText().toString().isEmpty()){
            binding.headerLayout.countryText.setText("AUS");
        }
        Log.d(" Country : ",binding.headerLayout.countryText.getText().toString());
        binding.costReportTitle.setText("Cost Report of " + binding.headerLayout.countryText.getText().toString());
        binding.cityReportTitle.setText("City Report of " + binding.headerLayout.countryText.getText().toString());
        binding.totalPaidTitle.setText("Total Paid");
    }

    /**
     * Called on every failed or empty reply, so a request that fails never leaves the sections
     * from an earlier one on screen.
     */
    private void emptyAdapter(){
        // A null adapter clears the rows, and each section is hidden with its totals.
        binding.recyclerViewCostFor.setAdapter(null);
        binding.recyclerViewCityReport.setAdapter(null);
        binding.recyclerViewPaid.setAdapter(null);
        binding.costReportMain.setVisibility(View.GONE);
        binding.cityReportMain.setVisibility(View.GONE);
        binding.totalPaidMain.setVisibility(View.GONE);
    }

}
