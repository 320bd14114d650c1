/*
 * Maps lowercased English country names to display names read from the country asset file, and
 * returns the fixed DEFAULT name when no entry matches. setupCountries fills the shared static map
 * on first use and later calls reuse it, so getCountry reads the file only once per process.
 */
package com.bm.ttv.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class CountryHelper {
    private static final String FILE_NAME = "country";
    private static final String SEPERATOR = "\r\n";
    private static final String CHARSET = "utf-8";
    private static final String DEFAULT = "韩国";

    private static HashMap<String, String> countries;



    public static String getCountry(Context context, String en){
        setupCountries(context);

        // The key is lowercased both here and when the map is built, so lookups ignore case:
        // "France" and "FRANCE" find the same entry; an absent key or an empty mapped value falls
        // back to DEFAULT.
        String country = countries.get(en.toLowerCase());

        if(TextUtils.isEmpty(country)){
            country = DEFAULT;
        }

        return country;
    }

    public static void setupCountries(Context context) {
        if (countries == null) {
            countries = new HashMap<>();

            String content = getFileContent(context);

            // Drops the first character of the file before splitting into lines separated by CR
            // LF; lines separated only by LF would stay joined in one element.
            String[] lines = content.substring(1,content.length()).split(SEPERATOR);

            Log.e("aaaa",""+lines.length);

            // every third line holds the name for the English name two lines above
            for(int i = 0; i < lines.length; i++){
                // Records come in groups of three lines. At i = 2 the English name in lines[0]
                // becomes the key and lines[2] the value, and lines[1] is not used; at i = 5
                // lines[3] pairs with lines[5], and so on. Trailing lines short of a full group
                // are ignored.
                if((i+1)%3 == 0){
                    countries.put(lines[i-2].toLowerCase(), lines[i]);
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
        // available() is taken as the whole file size and a single read fills the buffer; on
        // IOException the empty string is returned.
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
