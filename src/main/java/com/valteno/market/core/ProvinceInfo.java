/*
 * Models one province as a read-only tree: the province holds its cities and each city holds its
 * areas, and every level has an id and a name. There are no setters, so values come only from how
 * the objects are built from the asset data.
 */
package com.valteno.market.core;

import java.util.List;

/**
 * 省份（assets/province.json 的一项），含城市与区县。Area ids are the area codes sent to the
 * branch-bank query. The pickers show toString(), which is the name.
 */
public class ProvinceInfo {

    private String id;
    private String name;
    private List<City> cityList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<City> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * 城市
     */
    public static class City {

        private String id;
        private String name;
        /**
         * The areas of this city. The list is returned as held, with no copy.
         */
        private List<Area> area;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<Area> getArea() {
            return area;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * 区县
     */
    public static class Area {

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
