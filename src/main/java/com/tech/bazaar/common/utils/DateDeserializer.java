package com.tech.bazaar.common.utils;

import com.google.gson.f_2;
import com.google.gson.g_2;
import com.google.gson.k_2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Falls back through two formats and never throws on bad text.
 */
public class DateDeserializer implements f_2<Date> {
    @Override
    public final Date a(g_2 json) throws k_2 {

        String onlyDate = json.c();
        Date s;
        try{
            // Locale.US keeps month names and the AM/PM marker in English whatever the device
            // locale is.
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
                // Text matching neither format silently becomes the current time.
                s =  new Date();
            }
        }
        return s;
    }
}
