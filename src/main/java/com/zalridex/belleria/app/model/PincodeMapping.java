/*
 * Maps pincodes to cities and cities to states, built from a raw CSV resource and kept as one
 * static instance. getInstance returns the cached instance only while both maps are non-empty.
 * Otherwise it builds a new one, so an empty CSV is parsed again on every call.
 */
package com.zalridex.belleria.app.model;

import android.content.Context;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PincodeMapping implements DomainModel {

    private HashMap<String, String> pincodeCityMap;
    private HashMap<String, String> cityStateMap;

    private static PincodeMapping sInstance;

    /**
     * Column positions within each CSV row. Each row must have at least three fields, or the index
     * lookups throw.
     */
    public static class CsvHeader {
        private static final int PINCODE = 0;
        private static final int CITY = 1;
        private static final int STATE = 2;

        private CsvHeader() {
        }
    }

    private PincodeMapping() {
        // Do nothing
    }

    public static PincodeMapping getInstance(Context context) {
        return PincodeMapping.initFromCsv(context, R.raw.pincode_mapping);
    }

    /**
     * Once the mapping is initialized, the resource id is ignored and the cached instance is
     * returned.
     */
    private static PincodeMapping initFromCsv(Context context, int csvResourceId) {
        if (isInitialized()) {
            return PincodeMapping.sInstance;
        }

        PincodeMapping.sInstance = new PincodeMapping();
        PincodeMapping.sInstance.cityStateMap = new HashMap<>();
        PincodeMapping.sInstance.pincodeCityMap = new HashMap<>();

        List<String[]> csvData = AppUtils.parseCsv(context, csvResourceId);
        // HashMap.put overwrites, so later rows win. A row P, C, S maps P to C and C to S, and a
        // later row C2, C, S2 changes C's state to S2.
        for (String[] csvLine : csvData) {
            PincodeMapping.sInstance.cityStateMap.put(csvLine[CsvHeader.CITY], csvLine[CsvHeader.STATE]);
            PincodeMapping.sInstance.pincodeCityMap.put(csvLine[CsvHeader.PINCODE], csvLine[CsvHeader.CITY]);
        }

        return PincodeMapping.sInstance;
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    private static boolean isInitialized() {
        return null != PincodeMapping.sInstance
                && null != PincodeMapping.sInstance.cityStateMap
                && null != PincodeMapping.sInstance.pincodeCityMap
                && PincodeMapping.sInstance.cityStateMap.size() > 0
                && PincodeMapping.sInstance.pincodeCityMap.size() > 0;
    }

    /**
     * Returns a new list of city keys in HashMap order, which is unspecified. The two getters
     * below return the live shared maps.
     */
    public List<String> getAllCities() {
        return new ArrayList<>(this.getCityStateMap().keySet());
    }

    public HashMap<String, String> getCityStateMap() {
        return cityStateMap;
    }

    public HashMap<String, String> getPincodeCityMap() {
        return pincodeCityMap;
    }
}
