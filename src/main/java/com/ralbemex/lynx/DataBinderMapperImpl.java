/*
 * Maps Android layout resource ids to data binding objects for the app's screens and reports, and
 * maps view tags and binding ids back to layout ids and names. A resource id is first turned into
 * a small local number through a static SparseIntArray. A switch then checks the root view's tag
 * against the one string that layout expects and builds the matching binding from the given
 * component and view. A reverse HashMap turns those same tag strings into resource ids, and a
 * small SparseArray names binding id 0. Every table is filled in a static initializer and only
 * read afterwards.
 */
package com.ralbemex.lynx;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralbemex.lynx.databinding.ActivityHomeScreenBindingImpl;
import com.ralbemex.lynx.databinding.ActivityLoginScreenBindingImpl;
import com.ralbemex.lynx.databinding.BookingStatCustomBindingImpl;
import com.ralbemex.lynx.databinding.CustomCostReportBindingImpl;
import com.ralbemex.lynx.databinding.FragmentBookingStatusBindingImpl;
import com.ralbemex.lynx.databinding.FragmentCancellationBindingImpl;
import com.ralbemex.lynx.databinding.FragmentDashBoardBindingImpl;
import com.ralbemex.lynx.databinding.FragmentIndianBookingBindingImpl;
import com.ralbemex.lynx.databinding.FragmentInvalidQuotesfragmentBindingImpl;
import com.ralbemex.lynx.databinding.FragmentKvmsaccountfragmentBindingImpl;
import com.ralbemex.lynx.databinding.FragmentKvssaccountBindingImpl;
import com.ralbemex.lynx.databinding.FragmentOpenQuotesBindingImpl;
import com.ralbemex.lynx.databinding.FragmentQuotesStatusBindingImpl;
import com.ralbemex.lynx.databinding.FragmentUpcomingCleaningJobBindingImpl;
import com.ralbemex.lynx.databinding.FragmentUpcomingJobsMovingBindingImpl;
import com.ralbemex.lynx.databinding.LayoutBookingReportsMainBindingImpl;
import com.ralbemex.lynx.databinding.LayoutCostReportBindingImpl;
import com.ralbemex.lynx.databinding.LayoutRefundReportMainBindingImpl;
import com.ralbemex.lynx.databinding.QuoteStatusBindingImpl;
import com.ralbemex.lynx.databinding.RecyclerContainerBindingImpl;
import com.ralbemex.lynx.databinding.SearchHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper; every override here only reads static tables, so an
 * instance holds no state of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 21 with no gaps; 0 is kept free because the lookup table
   * returns 0 for an unmapped resource id, which both getDataBinder methods treat as a layout this
   * mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYHOMESCREEN = 1;

  private static final int LAYOUT_ACTIVITYLOGINSCREEN = 2;

  private static final int LAYOUT_BOOKINGSTATCUSTOM = 3;

  private static final int LAYOUT_CUSTOMCOSTREPORT = 4;

  private static final int LAYOUT_FRAGMENTBOOKINGSTATUS = 5;

  private static final int LAYOUT_FRAGMENTCANCELLATION = 6;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 7;

  private static final int LAYOUT_FRAGMENTINDIANBOOKING = 8;

  private static final int LAYOUT_FRAGMENTINVALIDQUOTESFRAGMENT = 9;

  private static final int LAYOUT_FRAGMENTKVMSACCOUNTFRAGMENT = 10;

  private static final int LAYOUT_FRAGMENTKVSSACCOUNT = 11;

  private static final int LAYOUT_FRAGMENTOPENQUOTES = 12;

  private static final int LAYOUT_FRAGMENTQUOTESSTATUS = 13;

  private static final int LAYOUT_FRAGMENTUPCOMINGCLEANINGJOB = 14;

  private static final int LAYOUT_FRAGMENTUPCOMINGJOBSMOVING = 15;

  private static final int LAYOUT_LAYOUTBOOKINGREPORTSMAIN = 16;

  private static final int LAYOUT_LAYOUTCOSTREPORT = 17;

  private static final int LAYOUT_LAYOUTREFUNDREPORTMAIN = 18;

  private static final int LAYOUT_QUOTESTATUS = 19;

  private static final int LAYOUT_RECYCLERCONTAINER = 20;

  private static final int LAYOUT_SEARCHHEADER = 21;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; the initial capacity of
   * 21 matches the 21 entries put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each layout resource is registered once. A layout added here also needs its own local
    // constant, a switch case and a tag entry in InnerLayoutIdLookup; without the case,
    // getDataBinder finds no match and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_screen, LAYOUT_ACTIVITYHOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_screen, LAYOUT_ACTIVITYLOGINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_stat_custom, LAYOUT_BOOKINGSTATCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_cost_report, LAYOUT_CUSTOMCOSTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_status, LAYOUT_FRAGMENTBOOKINGSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancellation, LAYOUT_FRAGMENTCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dash_board, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_indian_booking, LAYOUT_FRAGMENTINDIANBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invalid_quotesfragment, LAYOUT_FRAGMENTINVALIDQUOTESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kvmsaccountfragment, LAYOUT_FRAGMENTKVMSACCOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kvssaccount, LAYOUT_FRAGMENTKVSSACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_open_quotes, LAYOUT_FRAGMENTOPENQUOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quotes_status, LAYOUT_FRAGMENTQUOTESSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upcoming_cleaning_job, LAYOUT_FRAGMENTUPCOMINGCLEANINGJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upcoming_jobs_moving, LAYOUT_FRAGMENTUPCOMINGJOBSMOVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_booking_reports_main, LAYOUT_LAYOUTBOOKINGREPORTSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cost_report, LAYOUT_LAYOUTCOSTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_refund_report_main, LAYOUT_LAYOUTREFUNDREPORTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quote_status, LAYOUT_QUOTESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_container, LAYOUT_RECYCLERCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_header, LAYOUT_SEARCHHEADER);
  }

  /**
   * Builds the binding for a single-root layout by resolving the local number, requiring a
   * non-null tag on the view, then comparing that tag with the exact expected string. For example,
   * R.layout.quote_status resolves to 19, and a view tagged "layout/quote_status_0" yields a new
   * QuoteStatusBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so an unknown resource id gives 0 and skips
    // straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table, so views of unknown
      // layouts return null even when they carry no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A mapped layout whose root has no tag cannot be checked, so this fails outright instead
        // of binding a view of unknown shape.
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns or throws, so no case falls through into the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOMESCREEN: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // match. Any mismatch, such as a tag belonging to a different layout, ends in the
          // IllegalArgumentException below, whose message includes the tag that was received.
          if ("layout/activity_home_screen_0".equals(tag)) {
            return new ActivityHomeScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINSCREEN: {
          if ("layout/activity_login_screen_0".equals(tag)) {
            return new ActivityLoginScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKINGSTATCUSTOM: {
          if ("layout/booking_stat_custom_0".equals(tag)) {
            return new BookingStatCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_stat_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCOSTREPORT: {
          if ("layout/custom_cost_report_0".equals(tag)) {
            return new CustomCostReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_cost_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKINGSTATUS: {
          if ("layout/fragment_booking_status_0".equals(tag)) {
            return new FragmentBookingStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_booking_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANCELLATION: {
          if ("layout/fragment_cancellation_0".equals(tag)) {
            return new FragmentCancellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancellation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dash_board_0".equals(tag)) {
            return new FragmentDashBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dash_board is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDIANBOOKING: {
          if ("layout/fragment_indian_booking_0".equals(tag)) {
            return new FragmentIndianBookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_indian_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVALIDQUOTESFRAGMENT: {
          if ("layout/fragment_invalid_quotesfragment_0".equals(tag)) {
            return new FragmentInvalidQuotesfragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invalid_quotesfragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKVMSACCOUNTFRAGMENT: {
          if ("layout/fragment_kvmsaccountfragment_0".equals(tag)) {
            return new FragmentKvmsaccountfragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kvmsaccountfragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKVSSACCOUNT: {
          if ("layout/fragment_kvssaccount_0".equals(tag)) {
            return new FragmentKvssaccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kvssaccount is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPENQUOTES: {
          if ("layout/fragment_open_quotes_0".equals(tag)) {
            return new FragmentOpenQuotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_open_quotes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUOTESSTATUS: {
          if ("layout/fragment_quotes_status_0".equals(tag)) {
            return new FragmentQuotesStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quotes_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPCOMINGCLEANINGJOB: {
          if ("layout/fragment_upcoming_cleaning_job_0".equals(tag)) {
            return new FragmentUpcomingCleaningJobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upcoming_cleaning_job is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPCOMINGJOBSMOVING: {
          if ("layout/fragment_upcoming_jobs_moving_0".equals(tag)) {
            return new FragmentUpcomingJobsMovingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upcoming_jobs_moving is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOOKINGREPORTSMAIN: {
          if ("layout/layout_booking_reports_main_0".equals(tag)) {
            return new LayoutBookingReportsMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_booking_reports_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOSTREPORT: {
          if ("layout/layout_cost_report_0".equals(tag)) {
            return new LayoutCostReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cost_report is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREFUNDREPORTMAIN: {
          if ("layout/layout_refund_report_main_0".equals(tag)) {
            return new LayoutRefundReportMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_refund_report_main is invalid. Received: " + tag);
        }
        case  LAYOUT_QUOTESTATUS: {
          if ("layout/quote_status_0".equals(tag)) {
            return new QuoteStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quote_status is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERCONTAINER: {
          if ("layout/recycler_container_0".equals(tag)) {
            return new RecyclerContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_container is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHHEADER: {
          if ("layout/search_header_0".equals(tag)) {
            return new SearchHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every local
    // number 1 to 21 has a case that returns or throws; null here means this mapper does not
    // handle the layout.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null before any lookup, and only the first
   * view's tag is checked. For a mapped layout, a first view without a tag throws; in every other
   * case the method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] exists because the null and empty cases already returned above.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a null tag or an unlisted tag gives 0. For example,
   * "layout/search_header_0" gives R.layout.search_header, while "layout/search_header_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading through the nested class delays building the HashMap until the first tag lookup,
    // since Java initializes a nested class only on its first use.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key; mapping that to 0 here avoids a
    // NullPointerException from unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is named, as "_all"; SparseArray.get returns null for any other id, and that null is
   * passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call, holding a fresh instance of the data binding
   * library's base-adapter mapper as this mapper's only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding id names; it is created with capacity 2 but only one entry is put in.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource map built from the same 21 tag strings that the switch in getDataBinder
   * compares against. A tag changed in one place must change in the other, or getLayoutId and
   * getDataBinder will disagree about the same view.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/activity_home_screen_0", R.layout.activity_home_screen);
      sKeys.put("layout/activity_login_screen_0", R.layout.activity_login_screen);
      sKeys.put("layout/booking_stat_custom_0", R.layout.booking_stat_custom);
      sKeys.put("layout/custom_cost_report_0", R.layout.custom_cost_report);
      sKeys.put("layout/fragment_booking_status_0", R.layout.fragment_booking_status);
      sKeys.put("layout/fragment_cancellation_0", R.layout.fragment_cancellation);
      sKeys.put("layout/fragment_dash_board_0", R.layout.fragment_dash_board);
      sKeys.put("layout/fragment_indian_booking_0", R.layout.fragment_indian_booking);
      sKeys.put("layout/fragment_invalid_quotesfragment_0", R.layout.fragment_invalid_quotesfragment);
      sKeys.put("layout/fragment_kvmsaccountfragment_0", R.layout.fragment_kvmsaccountfragment);
      sKeys.put("layout/fragment_kvssaccount_0", R.layout.fragment_kvssaccount);
      sKeys.put("layout/fragment_open_quotes_0", R.layout.fragment_open_quotes);
      sKeys.put("layout/fragment_quotes_status_0", R.layout.fragment_quotes_status);
      sKeys.put("layout/fragment_upcoming_cleaning_job_0", R.layout.fragment_upcoming_cleaning_job);
      sKeys.put("layout/fragment_upcoming_jobs_moving_0", R.layout.fragment_upcoming_jobs_moving);
      sKeys.put("layout/layout_booking_reports_main_0", R.layout.layout_booking_reports_main);
      sKeys.put("layout/layout_cost_report_0", R.layout.layout_cost_report);
      sKeys.put("layout/layout_refund_report_main_0", R.layout.layout_refund_report_main);
      sKeys.put("layout/quote_status_0", R.layout.quote_status);
      sKeys.put("layout/recycler_container_0", R.layout.recycler_container);
      sKeys.put("layout/search_header_0", R.layout.search_header);
    }
  }
}
