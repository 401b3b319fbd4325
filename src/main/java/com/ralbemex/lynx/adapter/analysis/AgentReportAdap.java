/*
 * Shows one agent report row for each index into eight parallel string lists, using the
 * custom_analysis_booking_report layout. onCreateViewHolder inflates a row and looks up its eight
 * text views once. onBindViewHolder then reads the entry at the row's position from every list. It
 * shows the agent, quote, booking and cancel text as given, and formats the net amount and the
 * three rate values to two decimals. The row count comes from agentList alone, so every other list
 * must hold at least as many entries, or binding throws IndexOutOfBoundsException.
 */
package com.ralbemex.lynx.adapter.analysis;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.R;

import java.math.BigDecimal;
import java.util.ArrayList;

public class AgentReportAdap extends RecyclerView.Adapter<AgentReportAdap.ViewHolder> {

    /**
     * Keeps the given lists themselves rather than copies, so later changes to them appear on the
     * next bind. Entry i of each list describes the same agent.
     */
    public AgentReportAdap(ArrayList<String> agentList, ArrayList<String> quoteList, ArrayList<String> bkngList, ArrayList<String> bookingPerList, ArrayList<String> emailList, ArrayList<String> callList, ArrayList<String> cancelList, ArrayList<String> netList) {
        this.agentList = agentList;
        this.quoteList = quoteList;
        this.bkngList = bkngList;
        this.bookingPerList = bookingPerList;
        this.emailList = emailList;
        this.callList = callList;
        this.cancelList = cancelList;
        this.netList = netList;
    }

    public String LOG_TAG = "AgentReportAdap";
    private ArrayList<String> agentList;
    private ArrayList<String> quoteList;
    private ArrayList<String> bkngList;
    private ArrayList<String> bookingPerList;
    private ArrayList<String> emailList;
    private ArrayList<String> callList;
    private ArrayList<String> cancelList;
    private ArrayList<String> netList;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_analysis_booking_report, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.agent.setText(agentList.get(position));
        holder.quote.setText(quoteList.get(position));
        holder.bkng.setText(bkngList.get(position));
        // The cancel value comes from cancelList.
        holder.cncl.setText(cancelList.get(position));
        // The amount is read as an exact decimal, which throws on null or non-numeric text, and
        // "%.2f" rounds to two places, so "7.5" becomes "7.50".
        String formattedNet = String.format("%.2f", new BigDecimal(netList.get(position)));

        holder.net.setText(formattedNet);

        // Float.parseFloat throws NumberFormatException on non-numeric text and
        // NullPointerException on null, which stops the bind partway. "33.3" shows as "33.30", and
        // String.format uses the default locale, so the decimal separator may be a comma.
        float bookingPer = Float.parseFloat(bookingPerList.get(position));
        String formattedBkngPer = String.format("%.2f", bookingPer);
        holder.bkngPercent.setText(formattedBkngPer);

        // The call and email values follow the same parse-then-format steps, so "4" shows as
        // "4.00".
        float call = Float.parseFloat(callList.get(position));
        String formattedCall = String.format("%.2f", call);
        holder.call.setText(formattedCall);


        float email = Float.parseFloat(emailList.get(position));
        String formattedEmail = String.format("%.2f", email);
        holder.email.setText(formattedEmail);

    }

    @Override
    public int getItemCount() {
        return agentList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView agent, quote, bkng, bkngPercent, email, call, cncl, net;

        public ViewHolder(View itemView) {
            super(itemView);

            agent = itemView.findViewById(R.id.agent);
            quote = itemView.findViewById(R.id.quote);
            bkng = itemView.findViewById(R.id.bkngVal);
            bkngPercent = itemView.findViewById(R.id.bkngPercentVal);
            email = itemView.findViewById(R.id.emailVal);
            call = itemView.findViewById(R.id.call);
            cncl = itemView.findViewById(R.id.cnclVal);
            net = itemView.findViewById(R.id.netVal);

        }
    }
}
