package com.bm.ttv.helper;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class ContinentHelper {

    //fileName
    private static final String FILE_NAME = "continent";

    //charset
    private static final String CHARSET = "UTF-8";

    //default continent
    private static final String DEFAULT_CONTINENT = "亚洲";

    //separator between continent entries
    private static final String SEPERATOR_CONTINENT = "[.]";

    //separator between countries
    private static final String SEPERATOR_COUNTRY = ",";

    //separator between continent name and its countries
    private static final String SEPERATOR_CONTINENT_NAME = ":";

    //save continents
    private static HashMap<String, String> continents;

    /**
     * get continent according to country
     *
     * @param context context
     * @param country country name
     * @return continent
     */
    public static String getContinentWithCountry(Context context, String country) {
        /*setup continent data*/
        setupContinents(context);

        /*get continent*/
        String continent = continents.get(country);

        if (TextUtils.isEmpty(continent)) {
            continent = DEFAULT_CONTINENT;
        }
        return continent;
    }

    /**
     * init data
     *
     * @param context context
     */
    private static void setupContinents(Context context) {
        if (continents == null) {
            continents = new HashMap<>();

            String content = getFileContent(context);

            String[] continentWithCountries = content.split(SEPERATOR_CONTINENT);

            for (String s : continentWithCountries) {
                String[] parts = s.split(SEPERATOR_CONTINENT_NAME);
                String continent = parts[0], countries[] = parts[1].split(SEPERATOR_COUNTRY);

                for (String country : countries) {
                    continents.put(country, continent);
                }
            }
        }
    }

    /**
     * read file content from assets folder
     *
     * @param context context
     * @return file content
     */
    private static String getFileContent(Context context) {
        String content = "";
        try (InputStream in = context.getAssets().open(FILE_NAME)) {
            int length = in.available();
            byte[] buffer = new byte[length];
            if (in.read(buffer) > 0) {
                content = new String(buffer, CHARSET);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content;
    }
}
