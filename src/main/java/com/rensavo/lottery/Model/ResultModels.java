/*
 * Holds one result record as eleven strings, set once through the constructor and read back
 * through getters by ResultAdapter. There are no setters, so a changed record needs a new
 * instance.
 */
package com.rensavo.lottery.Model;

public class ResultModels {
    private String TwelveSet;
    private String TwelveValue;
    private String TwelveResult;
    private String FourSet;
    private String FourValue;
    private String FourResult;
    private String NineModern;
    private String NineInternet;
    private String TwoModern;
    private String TwoInternet;
    private String uptime;

    /**
     * Argument order matters because all eleven parameters are Strings, so the compiler cannot
     * catch a swap. The order is set, value and result for Twelve, the same three for Four, then
     * NineModern, NineInternet, TwoModern, TwoInternet, and finally the update time.
     */
    public ResultModels(String TwelveSet,String TwelveValue,String TwelveResult
    ,String FourSet,String FourValue,String FourResult
    ,String NineModern,String NineInternet,String TwoModern
    ,String TwoInternet,String Uptime){
        this.TwelveSet = TwelveSet;
        this.TwelveValue = TwelveValue;
        this.TwelveResult = TwelveResult;
        this.FourSet = FourSet;
        this.FourValue = FourValue;
        this.FourResult = FourResult;
        this.NineModern = NineModern;
        this.NineInternet = NineInternet;
        this.TwoModern = TwoModern;
        this.TwoInternet = TwoInternet;
        // The parameter Uptime is stored in the lowercase field uptime, which is what getUptime
        // returns.
        this.uptime = Uptime;
    }

    public String getTwelveSet() {
        return TwelveSet;
    }

    public String getTwelveValue() {
        return TwelveValue;
    }

    public String getTwelveResult() {
        return TwelveResult;
    }

    public String getFourSet() {
        return FourSet;
    }

    public String getFourValue() {
        return FourValue;
    }

    public String getFourResult() {
        return FourResult;
    }

    public String getNineModern() {
        return NineModern;
    }

    public String getNineInternet() {
        return NineInternet;
    }

    public String getTwoModern() {
        return TwoModern;
    }

    public String getTwoInternet() {
        return TwoInternet;
    }

    public String getUptime() {
        return uptime;
    }

}
