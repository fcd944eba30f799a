package com.valteno.market.core;

import java.util.List;

/**
 * 行业（assets/industry.json 的一项），含经营类目。A business id is its MCC code, a decimal
 * string. The pickers show toString(), which is the name.
 */
public class IndustryInfo {

    private String name;
    private List<Business> business;

    public List<Business> getBusiness() {
        return business;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * 经营类目
     */
    public static class Business {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
