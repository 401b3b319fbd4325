package com.ralbemex.lynx.model_classes.agent_analysis;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of agent_analysis_report: a success flag and one Datum per agent. AgentReportsFrag reads
 * the same path by hand with org.json, with the same keys as Datum.
 */
public class AgentAnalysisModel {

    @SerializedName("isSuccess")
    @Expose
    private String isSuccess;
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

}
