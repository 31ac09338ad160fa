// Stand-in for com.google.android.libraries.places.widget.AutocompleteActivity (Google Places SDK, not served here).
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The place search screen: a text field and the list of matching places. Places are the city documents of the
 * Firestore stand-in's "Cities" collection (fields name, latitude, longitude, country); a city matches when its name
 * contains the typed text, ignoring case. Choosing one returns RESULT_OK with the place (only the fields asked for);
 * if the cities cannot be read the result is {@link #RESULT_ERROR} with a status; back returns RESULT_CANCELED.
 */
public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    private final List<DocumentSnapshot> cities = new ArrayList<>();
    private final List<DocumentSnapshot> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EditText query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        query = new EditText(this);
        query.setHint("Search");
        query.setSingleLine(true);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> choose(shown.get(position)));
        root.addView(query, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter();
            }
        });

        String country = getIntent().getStringExtra(Autocomplete.EXTRA_COUNTRY);
        // The read finishes after the text field is already in place, so filter() runs again once
        // the cities arrive, and text typed before that shows no matches until then.
        FirebaseFirestore.getInstance().collection("Cities").get()
                .addOnSuccessListener(snapshot -> {
                    for (DocumentSnapshot city : snapshot.getDocuments()) {
                        if (city.getString("name") == null) continue;
                        // Unlike a real country restriction, a city document with no country field
                        // is kept even when a country is set.
                        if (country != null && city.contains("country") && !country.equalsIgnoreCase(city.getString("country"))) continue;
                        cities.add(city);
                    }
                    filter();
                })
                .addOnFailureListener(e -> {
                    // Any read failure is reported as INTERNAL_ERROR with the exception's message,
                    // whatever Firestore code caused it, so the status never tells a missing file
                    // apart from bad JSON.
                    Intent data = new Intent().putExtra(Autocomplete.EXTRA_STATUS,
                            new Status(CommonStatusCodes.INTERNAL_ERROR, String.valueOf(e.getMessage())));
                    setResult(RESULT_ERROR, data);
                    finish();
                });
    }

    private void filter() {
        String text = query.getText().toString().trim().toLowerCase(Locale.ROOT);
        shown.clear();
        List<String> names = new ArrayList<>();
        if (!text.isEmpty()) {
            for (DocumentSnapshot city : cities) {
                String name = city.getString("name");
                if (name.toLowerCase(Locale.ROOT).contains(text)) {
                    shown.add(city);
                    names.add(name);
                }
            }
        }
        adapter.clear();
        adapter.addAll(names);
    }

    private void choose(DocumentSnapshot city) {
        ArrayList<String> fields = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
        Place.Builder place = Place.builder();
        if (fields == null || fields.contains(Place.Field.ID.name())) {
            place.setId(city.getId());
        }
        if (fields == null || fields.contains(Place.Field.NAME.name())) {
            place.setName(city.getString("name"));
        }
        if (fields == null || fields.contains(Place.Field.LAT_LNG.name())) {
            Double latitude = city.getDouble("latitude");
            Double longitude = city.getDouble("longitude");
            if (latitude != null && longitude != null) {
                place.setLatLng(new LatLng(latitude, longitude));
            }
        }
        setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, place.build()));
        finish();
    }
}
