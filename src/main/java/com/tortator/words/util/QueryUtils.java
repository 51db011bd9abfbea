/*
 * Parses the bundled word list into Cet6bean objects, one per well-formed line.
 */
package com.tortator.words.util;

import android.content.Context;

import com.tortator.words.bean.Cet6bean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads the bundled CET-6 word list, assets/cet6_words.txt: one word a line as
 * num, word, meaning and part of speech, separated by tabs. num is unique and stable, since the
 * user's stored flags are matched on it.
 */
public class QueryUtils {
    private static final String CET6_ASSET = "cet6_words.txt";

    /**
     * Every word of the list, none flagged yet; an unreadable list gives an empty one. The mode
     * names the screen's theme and does not filter the words.
     */
    public static ArrayList<Cet6bean> queryCet6(Context context, String mode) {
        ArrayList<Cet6bean> words = new ArrayList<>();
        // The charset is given explicitly, so the meanings decode as UTF-8 whatever the device
        // default is.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(CET6_ASSET), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] fields = line.split("\t");
                // Lines without exactly four fields are skipped. A blank line splits into one
                // field, and a line ending in a tab loses its trailing empty field, leaving three.
                if (fields.length == 4) {
                    // id is null so that an insert assigns one; select and learn start at 0.
                    words.add(new Cet6bean(null, Integer.parseInt(fields[0]), fields[1], fields[2], fields[3], 0, 0));
                }
            }
        } catch (IOException e) {
            // Lines read before the failure are dropped too, so a half-read list is never
            // returned.
            words.clear();
        }
        return words;
    }
}
