/*
 * Gson deserializer that turns a JSON string into a Date. It first tries a 12-hour pattern with an
 * AM/PM marker, then the same pattern without the marker. If both fail it returns the current
 * time.
 */
package com.tech.bazaar.common.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateDeserializer implements JsonDeserializer<Date> {
    @Override
    public final Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        String onlyDate = json.getAsString();
        Date s;
        try{
            // Locale.US keeps month abbreviations and the AM/PM marker in English whatever the
            // device locale is, so English month text parses.
            DateFormat format = new SimpleDateFormat("MMM dd, yyyy h:mm:ss a", Locale.US);
            s = format.parse(onlyDate);
        }catch (ParseException e){
            e.printStackTrace();
            // Fall back to the format without an AM/PM marker.
            try{
                DateFormat format2 = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss", Locale.US);
                s = format2.parse(onlyDate);
            }catch (ParseException e2){
                e2.printStackTrace();
                // A parse failure never surfaces as JsonParseException: an unparseable string
                // becomes the current time once both stack traces are printed.
                s =  new Date();
            }
        }
        return s;
    }
}
