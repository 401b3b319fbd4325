/*
 * Builds a navigation drawer menu showing the user's name, a dashboard entry, six collapsible
 * groups of report entries, standalone business-stats, driver and cancellation entries, and share
 * and log-out actions. init binds the views from the inflated layout and wires two click handlers.
 * The anonymous listener swaps the matching screen fragment into R.id.frame_layout. The fragment's
 * own onClick expands or collapses groups and handles share and log-out. Opening a group makes a
 * synthetic header click on another open group, which re-enters onClick and collapses it, and the
 * listener collapses an open group the same way after each screen swap.
 */
package com.ralbemex.lynx.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralbemex.lynx.R;
import com.ralbemex.lynx.activity.HomeScreen;
import com.ralbemex.lynx.classes.HelperClass;
import com.ralbemex.lynx.fragment.account.KVMSAccountfragment;
import com.ralbemex.lynx.fragment.account.KVSSAccountFragment;
import com.ralbemex.lynx.fragment.analysis.AgentReportsFrag;
import com.ralbemex.lynx.fragment.analysis.BookingReportsFrag;
import com.ralbemex.lynx.fragment.dashboard.DashBoardFragment;
import com.ralbemex.lynx.fragment.quotes.InvalidQuotesfragment;
import com.ralbemex.lynx.fragment.quotes.OpenQuotesFragment;
import com.ralbemex.lynx.fragment.rc_report.CostReportsFrag;
import com.ralbemex.lynx.fragment.rc_report.RefundReportsFragment;
import com.ralbemex.lynx.fragment.status.BookingStatusFragment;
import com.ralbemex.lynx.fragment.status.IndianBookingFragment;
import com.ralbemex.lynx.fragment.status.QuotesStatusFragment;
import com.ralbemex.lynx.fragment.upcoming_jobs.UpcomingCleaningJobFragment;
import com.ralbemex.lynx.fragment.upcoming_jobs.UpcomingJobsMovingFragment;

public class NavigationFragment extends Fragment implements View.OnClickListener {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Each group has a header (for example status), a child container with the same name plus
     * _layout that is shown or hidden, and an arrow in the next field list that rotates with it.
     */
    private ViewGroup dashboard, status, upcoming_jobs, RC_reports, analysis, accounts, quotes, status_layout,
            upcoming_jobs_layout, RC_reports_layout, analysis_layout, accounts_layout, quotes_layout;
    private TextView log_out;
    /**
     * Arrows are turned to 180 degrees while their group is expanded and back to 0 when it
     * collapses.
     */
    private ImageView status_down, jobs_down, RC_reports_down, analysis_down, accounts_down, quotes_down;
    /**
     * Leaf menu entries; each one is routed through listener, which maps it to a screen fragment.
     */
    private TextView booking_status, indian_booking_status, quotes_status, moving, cleaning,  refund_reports, cost_reports,
            booking_reports, agent_reports, open_quotes, invalid_quotes, buisness_stats, kvms_account, kvss_account, driver_reports, cancellation_status;
    /**
     * Captured in init and used later as the Context for the log-out dialog and the log-out call
     * itself.
     */
    private Activity activity;
    private LinearLayout share;

    /**
     * Handles taps on leaf entries: picks a fragment, swaps it in, calls
     * HomeScreen.openCloseDrawer, then collapses an open group. Every chosen class is stored as
     * BaseFragment, so each must extend it for this to compile.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BaseFragment fragment = null;
            // View.findViewById checks the view itself before its children, so v.findViewById(id)
            // returns v exactly when v carries that id. For example, tapping the moving entry
            // gives null for R.id.dashboard, then v itself for R.id.moving.
            if (v == v.findViewById(R.id.dashboard)) {
                fragment = new DashBoardFragment();
            } else if (v == v.findViewById(R.id.moving)) {
                fragment = new UpcomingJobsMovingFragment();
            } else if (v == v.findViewById(R.id.cleaning)) {
                fragment = new UpcomingCleaningJobFragment();
            } else if (v == v.findViewById(R.id.cancellation_status)) {
                fragment = new CancellationFragment();
            } else if (v == v.findViewById(R.id.driver_reports)) {
                fragment = new DriverReportsFragment();
            } else if (v == v.findViewById(R.id.booking_status)) {
                fragment = new BookingStatusFragment();
            } else if (v == v.findViewById(R.id.indian_booking_status)) {
                fragment = new IndianBookingFragment();
            } else if (v == v.findViewById(R.id.quotes_status)) {
                fragment = new QuotesStatusFragment();
            } else if (v == v.findViewById(R.id.refund_reports)) {
                fragment = new RefundReportsFragment();
            } else if (v == v.findViewById(R.id.booking_reports)) {
                fragment = new BookingReportsFrag();
            } else if (v == v.findViewById(R.id.agent_reports)) {
                fragment = new AgentReportsFrag();
            } else if (v == v.findViewById(R.id.buisness_stats)) {
                fragment = new BusinessStates();
            } else if (v == v.findViewById(R.id.cost_reports)) {
                fragment = new CostReportsFrag();
            } else if (v == v.findViewById(R.id.open_quotes)) {
                fragment = new OpenQuotesFragment();
            } else if (v == v.findViewById(R.id.invalid_quotes)) {
                fragment = new InvalidQuotesfragment();
            } else if (v == v.findViewById(R.id.kvms_account)) {
                fragment = new KVMSAccountfragment();
            } else if (v == v.findViewById(R.id.kvss_account)) {
                fragment = new KVSSAccountFragment();
            }else {
                fragment = new DashBoardFragment();
            }
            // replace removes whatever fragment is in R.id.frame_layout and adds the new one;
            // commit schedules the change rather than running it immediately.
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_layout, fragment);
            transaction.commit();
            HomeScreen.openCloseDrawer();
            // Clicking the open group's header goes through onClick's collapse branch, hiding its
            // layout and resetting its arrow. Only the first visible group in this order is
            // collapsed, which is enough while the accordion keeps one open at a time.
            if (status_layout.getVisibility() == View.VISIBLE) {
                status.performClick();
            } else if (upcoming_jobs_layout.getVisibility() == View.VISIBLE) {
                upcoming_jobs.performClick();
            } else if (RC_reports_layout.getVisibility() == View.VISIBLE) {
                RC_reports.performClick();
            } else if (analysis_layout.getVisibility() == View.VISIBLE) {
                analysis.performClick();
            } else if (quotes_layout.getVisibility() == View.VISIBLE) {
                quotes.performClick();
            } else if (accounts_layout.getVisibility() == View.VISIBLE) {
                accounts.performClick();
            }
        }
    };

    public NavigationFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle under ARG_PARAM1 and ARG_PARAM2; arguments set
     * this way are kept by the framework when it recreates the fragment through the empty
     * constructor.
     */
    public static NavigationFragment newInstance(String param1, String param2) {
        NavigationFragment fragment = new NavigationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here as well would add it twice.
        View view = inflater.inflate(R.layout.fragment_navigation, container, false);
        init(view);
        return view;
    }

    /**
     * Must run after inflation, since every lookup searches the given view. Every listener is set
     * here, so clicks do nothing until this has run.
     */
    private void init(View view) {
        activity = getActivity();
        TextView textView = view.findViewById(R.id.user_name);
        // The header text comes from HelperClass.getUserName with the host activity as context,
        // read once per view creation.
        textView.setText(HelperClass.getUserName(activity));
        share = view.findViewById(R.id.layout_share);

        log_out = view.findViewById(R.id.log_out);

        dashboard = view.findViewById(R.id.dashboard);
        status = view.findViewById(R.id.status);
        status_down = view.findViewById(R.id.status_down);
        status_layout = view.findViewById(R.id.status_layout);
        booking_status = view.findViewById(R.id.booking_status);
        indian_booking_status = view.findViewById(R.id.indian_booking_status);
        quotes_status = view.findViewById(R.id.quotes_status);

        upcoming_jobs = view.findViewById(R.id.upcoming_jobs);
        jobs_down = view.findViewById(R.id.jobs_down);
        upcoming_jobs_layout = view.findViewById(R.id.upcoming_jobs_layout);
        moving = view.findViewById(R.id.moving);
        cleaning = view.findViewById(R.id.cleaning);

        RC_reports = view.findViewById(R.id.RC_reports);
        RC_reports_down = view.findViewById(R.id.RC_reports_down);
        RC_reports_layout = view.findViewById(R.id.RC_reports_layout);
        refund_reports = view.findViewById(R.id.refund_reports);
        cost_reports = view.findViewById(R.id.cost_reports);

        analysis = view.findViewById(R.id.analysis);
        analysis_down = view.findViewById(R.id.analysis_down);
        analysis_layout = view.findViewById(R.id.analysis_layout);
        booking_reports = view.findViewById(R.id.booking_reports);
        agent_reports = view.findViewById(R.id.agent_reports);

        quotes = view.findViewById(R.id.quotes);
        quotes_down = view.findViewById(R.id.quotes_down);
        quotes_layout = view.findViewById(R.id.quotes_layout);
        open_quotes = view.findViewById(R.id.open_quotes);
        invalid_quotes = view.findViewById(R.id.invalid_quotes);

        accounts = view.findViewById(R.id.accounts);
        accounts_down = view.findViewById(R.id.accounts_down);
        accounts_layout = view.findViewById(R.id.accounts_layout);
        kvms_account = view.findViewById(R.id.kvms_account);
        kvss_account = view.findViewById(R.id.kvss_account);

        buisness_stats = view.findViewById(R.id.buisness_stats);

        driver_reports = view.findViewById(R.id.driver_reports);
        cancellation_status = view.findViewById(R.id.cancellation_status);
        // Leaf entries share one listener, which tells them apart by view id.
        dashboard.setOnClickListener(listener);
        booking_status.setOnClickListener(listener);
        indian_booking_status.setOnClickListener(listener);
        quotes_status.setOnClickListener(listener);

        moving.setOnClickListener(listener);
        cleaning.setOnClickListener(listener);

        refund_reports.setOnClickListener(listener);
        cost_reports.setOnClickListener(listener);

        booking_reports.setOnClickListener(listener);
        agent_reports.setOnClickListener(listener);

        open_quotes.setOnClickListener(listener);
        invalid_quotes.setOnClickListener(listener);

        kvms_account.setOnClickListener(listener);
        kvss_account.setOnClickListener(listener);
        buisness_stats.setOnClickListener(listener);

        driver_reports.setOnClickListener(listener);
        cancellation_status.setOnClickListener(listener);


        // Group headers, log-out and share go to this fragment's onClick, which branches on the
        // clicked view's id.
        status.setOnClickListener(this);
        upcoming_jobs.setOnClickListener(this);
        RC_reports.setOnClickListener(this);
        analysis.setOnClickListener(this);
        quotes.setOnClickListener(this);
        accounts.setOnClickListener(this);

        log_out.setOnClickListener(this);
        share.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == status.getId()) {
            // The two branches test GONE and VISIBLE explicitly, so a layout left INVISIBLE
            // matches neither and the click changes nothing.
            if (status_layout.getVisibility() == View.GONE) {
                status_layout.setVisibility(View.VISIBLE);
                status_down.animate().rotation(180f).start();

                // Walks the other five groups in a fixed order and collapses only the first
                // visible one. For example, with quotes open, tapping status hides quotes_layout
                // and turns quotes_down back to 0.
                if (upcoming_jobs_layout.getVisibility() == View.VISIBLE) {
                    upcoming_jobs.performClick();
                } else if (RC_reports_layout.getVisibility() == View.VISIBLE) {
                    RC_reports.performClick();
                } else if (analysis_layout.getVisibility() == View.VISIBLE) {
                    analysis.performClick();
                } else if (quotes_layout.getVisibility() == View.VISIBLE) {
                    quotes.performClick();
                } else if (accounts_layout.getVisibility() == View.VISIBLE) {
                    accounts.performClick();
                }
            } else if (status_layout.getVisibility() == View.VISIBLE) {
                // Collapsing runs no accordion step, so this is also the branch the synthetic
                // performClick calls from other groups end in.
                status_down.animate().rotation(0f).start();
                status_layout.setVisibility(View.GONE);
            }
        } else if (id == upcoming_jobs.getId()) {
            if (upcoming_jobs_layout.getVisibility() == View.GONE) {
                jobs_down.animate().rotation(180f).start();
                upcoming_jobs_layout.setVisibility(View.VISIBLE);
                // The order of the checks differs per group, but each branch lists the other five
                // groups.
                if (status_layout.getVisibility() == View.VISIBLE) {
                    status.performClick();
                } else if (RC_reports_layout.getVisibility() == View.VISIBLE) {
                    RC_reports.performClick();
                } else if (analysis_layout.getVisibility() == View.VISIBLE) {
                    analysis.performClick();
                } else if (quotes_layout.getVisibility() == View.VISIBLE) {
                    quotes.performClick();
                } else if (accounts_layout.getVisibility() == View.VISIBLE) {
                    accounts.performClick();
                }
            } else if (upcoming_jobs_layout.getVisibility() == View.VISIBLE) {
                jobs_down.animate().rotation(0f).start();
                upcoming_jobs_layout.setVisibility(View.GONE);
            }
        } else if (id == RC_reports.getId()) {
            if (RC_reports_layout.getVisibility() == View.GONE) {
                RC_reports_down.animate().rotation(180f).start();
                RC_reports_layout.setVisibility(View.VISIBLE);
                if (status_layout.getVisibility() == View.VISIBLE) {
                    status.performClick();
                } else if (upcoming_jobs_layout.getVisibility() == View.VISIBLE) {
                    upcoming_jobs.performClick();
                } else if (analysis_layout.getVisibility() == View.VISIBLE) {
                    analysis.performClick();
                } else if (quotes_layout.getVisibility() == View.VISIBLE) {
                    quotes.performClick();
                } else if (accounts_layout.getVisibility() == View.VISIBLE) {
                    accounts.performClick();
                }
            } else if (RC_reports_layout.getVisibility() == View.VISIBLE) {
                RC_reports_down.animate().rotation(0f).start();
                RC_reports_layout.setVisibility(View.GONE);
            }
        } else if (id == analysis.getId()) {
            if (analysis_layout.getVisibility() == View.GONE) {
                analysis_down.animate().rotation(180f).start();
                analysis_layout.setVisibility(View.VISIBLE);
                if (status_layout.getVisibility() == View.VISIBLE) {
                    status.performClick();
                } else if (RC_reports_layout.getVisibility() == View.VISIBLE) {
                    RC_reports.performClick();
                } else if (upcoming_jobs_layout.getVisibility() == View.VISIBLE) {
                    upcoming_jobs.performClick();
                } else if (quotes_layout.getVisibility() == View.VISIBLE) {
                    quotes.performClick();
                } else if (accounts_layout.getVisibility() == View.VISIBLE) {
                    accounts.performClick();
                }
            } else if (analysis_layout.getVisibility() == View.VISIBLE) {
                analysis_down.animate().rotation(0f).start();
                analysis_layout.setVisibility(View.GONE);
            }
        } else if (id == accounts.getId()) {
            // This group checks upcoming jobs last; the result is the same because at most one
            // other group is expected to be open.
            if (accounts_layout.getVisibility() == View.GONE) {
                accounts_down.animate().rotation(180f).start();
                accounts_layout.setVisibility(View.VISIBLE);
                if (status_layout.getVisibility() == View.VISIBLE) {
                    status.performClick();
                } else if (RC_reports_layout.getVisibility() == View.VISIBLE) {
                    RC_reports.performClick();
                } else if (analysis_layout.getVisibility() == View.VISIBLE) {
                    analysis.performClick();
                } else if (quotes_layout.getVisibility() == View.VISIBLE) {
                    quotes.performClick();
                } else if (upcoming_jobs_layout.getVisibility() == View.VISIBLE) {
                    upcoming_jobs.performClick();
                }
            } else if (accounts_layout.getVisibility() == View.VISIBLE) {
                accounts_down.animate().rotation(0f).start();
                accounts_layout.setVisibility(View.GONE);
            }
        } else if (id == quotes.getId()) {
            if (quotes_layout.getVisibility() == View.GONE) {
                quotes_down.animate().rotation(180f).start();
                quotes_layout.setVisibility(View.VISIBLE);
                if (status_layout.getVisibility() == View.VISIBLE) {
                    status.performClick();
                } else if (RC_reports_layout.getVisibility() == View.VISIBLE) {
                    RC_reports.performClick();
                } else if (analysis_layout.getVisibility() == View.VISIBLE) {
                    analysis.performClick();
                } else if (upcoming_jobs_layout.getVisibility() == View.VISIBLE) {
                    upcoming_jobs.performClick();
                } else if (accounts_layout.getVisibility() == View.VISIBLE) {
                    accounts.performClick();
                }
            } else if (quotes_layout.getVisibility() == View.VISIBLE) {
                quotes_down.animate().rotation(0f).start();
                quotes_layout.setVisibility(View.GONE);
            }
        } else if (id == log_out.getId()) {
            // Asks for confirmation before logging out, using the R.string.sure text as the dialog
            // message.
            showDialogForLogout(activity, getResources().getString(R.string.sure));
        } else if (id == share.getId()) {
            // ACTION_SEND with type text/plain lets the system offer apps that accept plain text;
            // the fixed promotional message travels in EXTRA_TEXT.
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.ralbemex.lynx");
            sharingIntent.setType("text/plain");
            // If no installed app can handle ACTION_SEND, startActivity throws
            // ActivityNotFoundException, and nothing here catches it.
            startActivity(sharingIntent);
        }
    }

    /**
     * Shows a Yes/No MaterialDialog with black message text; HelperClass.LogOut runs only after
     * the Yes button is pressed.
     */
    private void showDialogForLogout(Context context, String message) {
        try {
            // cancelable(false) stops back presses and outside taps from closing the dialog, so
            // the user must answer Yes or No.
            new MaterialDialog.Builder(context).content(message).contentColor(Color.BLACK).positiveText("Yes").negativeText("No").cancelable(false).onNegative((dialog, which) -> {
                dialog.dismiss();
            }).onPositive((dialog, which) -> {
                // The dialog is dismissed before logging out so it is not left attached to an
                // activity that LogOut may move away from.
                dialog.dismiss();

                // Uses the activity field captured in init, not the context parameter, though both
                // are the same object on the single call path here.
                HelperClass.LogOut(activity);
            }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
