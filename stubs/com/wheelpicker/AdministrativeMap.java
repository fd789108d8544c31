// Stand-in for the administrative-division data of the "wheelpicker" address picker library (no
// registry serves it).
// Provinces, their cities and the cities' areas, each with its name and its GB/T 2260 code.
package com.wheelpicker;

import java.util.ArrayList;
import java.util.List;

public final class AdministrativeMap {
    public final List<Province> provinces = new ArrayList<>();

    public static final class Province {
        public final String name;
        public final String code;
        public final List<City> cities = new ArrayList<>();

        public Province(String name, String code) {
            this.name = name;
            this.code = code;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static final class City {
        public final String name;
        public final String code;
        public final List<Area> areas = new ArrayList<>();

        public City(String name, String code) {
            this.name = name;
            this.code = code;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static final class Area {
        public final String name;
        public final String code;

        public Area(String name, String code) {
            this.name = name;
            this.code = code;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
