/*
 * Declares the Retrofit calls of the report API: each method is a form-encoded POST to a relative
 * path, and each parameter becomes a form field named by its @Field value. Callers get an
 * implementation through Retrofit's create, as UpcomingJobsMovingFragment does with
 * ApiServices.apiService(), then enqueue the returned Call and read the parsed model in the
 * callback. Every call sends the key field first, named by the shared mKey constant, and the other
 * constants name fields reused across endpoints. Several paths serve more than one method, told
 * apart only by extra fields and by the model the response is parsed into.
 */
package com.ralbemex.lynx.interfaces;

import com.ralbemex.lynx.model_classes.agent_analysis.AgentAnalysisModel;
import com.ralbemex.lynx.model_classes.agent_analysis.LocationModel;
import com.ralbemex.lynx.model_classes.booking_analysis.BookingAnalysisModel;
import com.ralbemex.lynx.model_classes.booking_analysis.report_for.ReportFor;
import com.ralbemex.lynx.model_classes.booking_status.BookingStatus;
import com.ralbemex.lynx.model_classes.booking_status.city.City;
import com.ralbemex.lynx.model_classes.business_stats.BusinessState;
import com.ralbemex.lynx.model_classes.cancellation.CancellationModel;
import com.ralbemex.lynx.model_classes.city_data.CityModel;
import com.ralbemex.lynx.model_classes.cost_report.CostReportModel;
import com.ralbemex.lynx.model_classes.country_data.CountryDataModel;
import com.ralbemex.lynx.model_classes.dashboard.DashBoardModel;
import com.ralbemex.lynx.model_classes.dashboard.pie_chart.Chart;
import com.ralbemex.lynx.model_classes.driver_reports.DriverReportModel;
import com.ralbemex.lynx.model_classes.indian_booking_status.IndianBookingStatusModel;
import com.ralbemex.lynx.model_classes.invalid_quotes_report.InvalidQuotesReportModel;
import com.ralbemex.lynx.model_classes.invalid_quotes_report.city_name.CityNameModel;
import com.ralbemex.lynx.model_classes.kvms_reports.KVMSReportModel;
import com.ralbemex.lynx.model_classes.kvss_reports.KVSSReportModel;
import com.ralbemex.lynx.model_classes.login_model.LoginModel;
import com.ralbemex.lynx.model_classes.open_quotes_reports.OpenQuotesReportModel;
import com.ralbemex.lynx.model_classes.quote_status.QuoteStatusModel;
import com.ralbemex.lynx.model_classes.refund_report.RefundReportModel;
import com.ralbemex.lynx.model_classes.reset_pass.ResetModel;
import com.ralbemex.lynx.model_classes.secret_key.SecretKeyModel;
import com.ralbemex.lynx.model_classes.upcoming_cleaning_jobs.UpcomingCleaningJobsModel;
import com.ralbemex.lynx.model_classes.upcoming_moving_jobs.UpcomingMovingJobsModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit endpoints of the report API
 */

public interface ApiInterfaces
{
    /**
     * Field names as the server receives them; changing a constant renames that field for every
     * method that uses it.
     */
    String mKey = "key";
    String mFromDate = "fromdate";
    String mToDate = "todate";
    String getName = "getall-agent-name";
    String mType = "type";

    @FormUrlEncoded
    @POST("getkeyname")
    Call<SecretKeyModel> secretKey(@Field(mKey) String key, @Field("page") String page);

    /**
     * The password goes out as a form field in the POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("loginapi")
    Call<LoginModel> loginUser(@Field(mKey) String key, @Field("user") String user,
                               @Field("password") String password, @Field("logintype") String loginType);

    /**
     * toDate comes before fromDate in this parameter list, unlike most other date-range methods
     * here, so a caller passing from-to order sends the dates swapped. The field is report_for
     * with an underscore, while bookingAnalysisReport and refundReport use reportfor.
     */
    @FormUrlEncoded
    @POST("business_stat")
    Call<BusinessState> businessStat(@Field(mKey) String key, @Field(mToDate) String toDate,
                                     @Field(mFromDate) String fromDate, @Field("country") String country,
                                     @Field("city") String city, @Field("report_for") String reportFor);

    /**
     * bookingFor travels under the shared type field, so the server sees it as type, not under its
     * Java name.
     */
    @FormUrlEncoded
    @POST("booking_analysis_report")
    Call<BookingAnalysisModel> bookingAnalysisReport(@Field(mKey) String key, @Field(mFromDate) String fromDate,
                                                     @Field(mToDate) String toDate, @Field("country") String country,
                                                     @Field("reportfor") String reportFor, @Field(mType) String bookingFor);

    @FormUrlEncoded
    @POST("kvss-report")
    Call<KVSSReportModel> kvssReports(@Field(mKey) String key, @Field(mFromDate) String fromDate,
                                      @Field(mToDate) String toDate, @Field("agent") String agent);

    @FormUrlEncoded
    @POST("upcoming-cleaning-quotes")
    Call<UpcomingCleaningJobsModel> upcomingJobsCleaning(@Field(mKey) String key, @Field("date") String date, @Field("city") String city);

    /**
     * UpcomingJobsMovingFragment calls this with Constants.UPCOMING_MOVING_KEY, the date text from
     * its header and the selected city. It also builds a query-string URL with the same path and
     * download=yes for the spreadsheet download.
     */
    @FormUrlEncoded
    @POST("upcoming-moving-quotes")
    Call<UpcomingMovingJobsModel> upcomingJobsMoving(@Field(mKey) String key, @Field("date") String date, @Field("city") String city);

    @FormUrlEncoded
    @POST("invalid-quote-report")
    Call<InvalidQuotesReportModel> invalidQuotesReports(@Field(mKey) String key, @Field("date") String date,
                                                        @Field("quote_by") String quoteBy, @Field("agent") String agent);

    /**
     * Same path and model as kvmsGetName below; the two differ only by name, so any difference in
     * results depends on the type value the caller passes.
     */
    @FormUrlEncoded
    @POST("getall-agent-name")
    Call<CityNameModel> invalidQuoteReportFor(@Field(mKey) String key, @Field(mType) String type);

    @FormUrlEncoded
    @POST("kvms-report")
    Call<KVMSReportModel> kvmsReports(@Field(mKey) String key, @Field(mFromDate) String fromDate,
                                      @Field(mToDate) String toDate, @Field("agent") String agent);

    @FormUrlEncoded
    @POST("getall-agent-name")
    Call<CityNameModel> kvmsGetName(@Field(mKey) String key, @Field(mType) String type);

    /**
     * Parsed into the CityNameModel of the city_name package, not the imported
     * invalid_quotes_report one; the full package name keeps the two apart.
     */
    @FormUrlEncoded
    @POST("get-country-reportfor-name")
    Call<com.ralbemex.lynx.model_classes.city_name.CityNameModel> openQuoteReportFor(@Field(mKey) String key, @Field(mType) String type);

    /**
     * The city goes out as quotecity and the selection mode as selectby.
     */
    @FormUrlEncoded
    @POST("open-quote-report")
    Call<OpenQuotesReportModel> openQuotesReports(@Field(mKey) String key, @Field(mFromDate) String fromDate,
                                                  @Field(mToDate) String toDate, @Field("reportfor") String reportFor,
                                                  @Field("selectby") String selectBy, @Field("quotecity") String city);

    /**
     * getcountrydata also backs cityData, stateData and countryData; each parses the response into
     * a different model, and only this one adds a country field.
     */
    @FormUrlEncoded
    @POST("getcountrydata")
    Call<com.ralbemex.lynx.model_classes.city_name.CityNameModel> particularCityData(@Field(mKey) String key, @Field(mType) String type, @Field("country") String country);

    @FormUrlEncoded
    @POST("quote-status")
    Call<QuoteStatusModel> quoteStatus(@Field(mKey) String key, @Field("date") String date,
                                       @Field("quote_by") String quoteBy, @Field("agent") String agent,
                                       @Field("country") String country);

    /**
     * Same path as openQuoteReportFor, but it sends country instead of type and parses into
     * ReportFor.
     */
    @FormUrlEncoded
    @POST("get-country-reportfor-name")
    Call<ReportFor> reportFor(@Field(mKey) String key, @Field("country") String country);

    @FormUrlEncoded
    @POST("india_booking_status")
    Call<IndianBookingStatusModel> indianBookingStatus(@Field(mKey) String key, @Field(mFromDate) String fromDate,
                                                       @Field(mToDate) String toDate);

    /**
     * Same endpoint as indianBookingStatus plus the getchart field, with the body parsed as Chart;
     * the dashboard pair below follows the same pattern.
     */
    @FormUrlEncoded
    @POST("india_booking_status")
    Call<Chart> indianBookingStatusPieChart(@Field(mKey) String key, @Field(mFromDate) String fromDate,
                                            @Field(mToDate) String toDate, @Field("getchart") String getChart);

    @FormUrlEncoded
    @POST("cost-report")
    Call<CostReportModel> costReport(@Field(mKey) String key, @Field(mFromDate) String fromDate,
                                     @Field(mToDate) String toDate, @Field("country") String country);

    @FormUrlEncoded
    @POST("agent_analysis_report")
    Call<AgentAnalysisModel> agentAnalysisReports(@Field(mKey) String key, @Field(mFromDate) String fromDate,
                                                  @Field(mToDate) String toDate, @Field("location") String location);

    @FormUrlEncoded
    @POST("get-ofc-location-name")
    Call<LocationModel> agentReportFor(@Field(mKey) String key, @Field("location") String location);

    @FormUrlEncoded
    @POST("getcountrydata")
    Call<CityModel> cityData(@Field(mKey) String key, @Field(mType) String type);

    /**
     * Uses reportfor without an underscore, as bookingAnalysisReport does.
     */
    @FormUrlEncoded
    @POST("refund_report")
    Call<RefundReportModel> refundReport(@Field(mKey) String key, @Field(mFromDate) String fromDate,
                                         @Field(mToDate) String toDate, @Field("reportfor") String reportFor,
                                         @Field("country") String country);

    /**
     * Takes a single date rather than a range, like the other date-only reports here.
     */
    @FormUrlEncoded
    @POST("cancellation-report")
    Call<CancellationModel> cancellation(@Field(mKey) String key, @Field("date") String date, @Field("country") String country);

    /**
     * states is one string field, so the caller must join any list of states before sending.
     */
    @FormUrlEncoded
    @POST("drivers-working-report")
    Call<DriverReportModel> driverReports(@Field(mKey) String key, @Field(mFromDate) String fromDate,
                                          @Field(mToDate) String toDate, @Field("states") String states);

    @FormUrlEncoded
    @POST("getcountrydata")
    Call<com.ralbemex.lynx.model_classes.driver_report.CityNameModel> stateData(@Field(mKey) String key, @Field(mType) String type);

    @FormUrlEncoded
    @POST("dashboard")
    Call<DashBoardModel> dashBoard(@Field(mKey) String key, @Field(mFromDate) String fromDate, @Field(mToDate) String toDate,
                                   @Field("country") String country, @Field(mType) String type);

    @FormUrlEncoded
    @POST("dashboard")
    Call<Chart> dashBoardPieChart(@Field(mKey) String key, @Field(mFromDate) String fromDate, @Field(mToDate) String toDate,
                                  @Field("country") String country, @Field(mType) String type, @Field("getchart") String getChart);

    /**
     * Only the key is sent.
     */
    @FormUrlEncoded
    @POST("booking-status-cities")
    Call<City> bookingStatusCity(@Field(mKey) String key);

    @FormUrlEncoded
    @POST("booking-status-city-data")
    Call<BookingStatus> bookingStatusCityData(@Field(mKey) String key, @Field(mFromDate) String fromDate,
                                              @Field(mToDate) String toDate, @Field("country") String country,
                                              @Field("status") String status, @Field("city") String city);

    /**
     * Sign-up and password reset share ResetModel as their response type.
     */
    @FormUrlEncoded
    @POST("app-new-user")
    Call<ResetModel> signUp(@Field(mKey) String key, @Field("name") String name, @Field("email") String email,
                            @Field("password") String password, @Field("country") String country);

    /**
     * resetFor is sent as resetfor alongside the email.
     */
    @FormUrlEncoded
    @POST("forget_password")
    Call<ResetModel> forgetPassword(@Field(mKey) String key, @Field("resetfor") String resetFor,
                                    @Field("email") String email);

    @FormUrlEncoded
    @POST("getcountrydata")
    Call<CountryDataModel> countryData(@Field(mKey) String key, @Field(mType) String type);
}
