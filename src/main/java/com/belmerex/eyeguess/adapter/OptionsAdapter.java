/*
 * Fills a grid with the answer options of one quiz question in shuffled order and scores a tap on
 * an option. The hosting Context must implement ChangedData. Each tap reports true or false to it,
 * colours the cell green or pink and stops further taps on that cell. A wrong tap also lowers the
 * "Life" count, kept as a string in the "MyPrefs" shared preferences, to no less than 0. Option
 * text is split over two lines for display and joined back before it is compared with the correct
 * answer.
 */
package com.belmerex.eyeguess.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belmerex.eyeguess.R;
import com.belmerex.eyeguess.pojo.Questions;

import java.util.Collections;
import java.util.List;

public class OptionsAdapter extends BaseAdapter {

    Questions question;
    private Context mContext;
    List<String> options;
    public static final String MyPREFERENCES = "MyPrefs";

    /**
     * Callback the hosting Context implements; change(true) follows a correct pick and
     * change(false) a wrong one.
     */
    public interface ChangedData {
        void change(boolean b);
    }

    ChangedData changedData;

    SharedPreferences sharedpreferences;

    /**
     * Shuffles the caller's list in place, so the caller's order changes too.
     */
    public OptionsAdapter(Context c, Questions question, List<String> options) {
        mContext = c;
        Collections.shuffle(options);
        this.question = question;
        this.options = options;
    }

    public int getCount() {
        return options.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The cast is redone on every getView call; a Context that does not implement ChangedData
        // fails here with a ClassCastException that names it.
        try {
            changedData = (ChangedData) mContext;
        } catch (ClassCastException e) {
            throw new ClassCastException(mContext.toString()
                    + " must implement OnClickInAdapter");
        }

        View gridView;
        // A recycled cell is kept only for the option it already shows; any other position gets a
        // new cell, so no text, colour or clickable state carries over.
        if (convertView == null || !options.get(position).equals(convertView.getTag())) {
            gridView = inflater.inflate(R.layout.gridview_option_layout, null);
            gridView.setTag(options.get(position));
            final LinearLayout linear = gridView.findViewById(R.id.linear);
            final TextView tvOption = gridView.findViewById(R.id.option);
            tvOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Undoes the display split: "red\nfox" becomes "red fox", and a one-word
                    // "fox\n" trims to "fox", so the picked text can match the trimmed correct
                    // answer.
                    String picked = tvOption.getText().toString().trim().replaceAll("\n", " ");
                    Log.e("After click ", tvOption.getText().toString().trim() + " " + picked);
                    if (question.getCorrectAnswer().trim().equals(picked)) {
                        linear.setBackgroundResource(R.color.green);
                        changedData.change(true);
                        tvOption.setClickable(false);
                    } else {
                        sharedpreferences = mContext.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                        // Life is stored as text and parsed here; a missing key reads as "0", and
                        // a value that is not a whole number makes parseInt throw
                        // NumberFormatException. From "3" a wrong pick stores "2"; from "1" or "0"
                        // it stores "0".
                        String restoredLife = sharedpreferences.getString("Life", "0");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        int life = Integer.parseInt(restoredLife) - 1;
                        if (life > 0) {
                            editor.putString("Life", "" + life);
                            editor.commit();
                        } else {
                            editor.putString("Life", "0");
                            editor.commit();
                        }
                        changedData.change(false);
                        linear.setBackgroundResource(R.color.pink);
                        tvOption.setClickable(false);
                    }
                    Log.e("Option value ", "" + tvOption.getText().toString().trim());
                }
            });
            // Leading whitespace is dropped and the text is split on single spaces. The first word
            // goes on the first line and up to four more words on the second, so "one two three"
            // shows as "one\ntwo three". Six or more words leave the cell's text unset.
            String option = options.get(position).replaceFirst("^\\s*", "");

            String[] str_array = option.split(" ");
            String stringa = str_array[0];
            String stringb;
            String stringc;
            String stringd;
            String stringe;
            if (str_array.length == 1) {
                tvOption.setText(option + "\n");
            } else if (str_array.length == 2) {
                stringb = str_array[1];
                tvOption.setText(stringa + "\n" + stringb);
            } else if (str_array.length == 3) {
                stringb = str_array[1];
                stringc = str_array[2];
                tvOption.setText(stringa + "\n" + stringb + " " + stringc);
            } else if (str_array.length == 4) {
                stringb = str_array[1];
                stringc = str_array[2];
                stringd = str_array[3];
                tvOption.setText(stringa + "\n" + stringb + " " + stringc + " " + stringd);
            } else if (str_array.length == 5) {
                stringb = str_array[1];
                stringc = str_array[2];
                stringd = str_array[3];
                stringe = str_array[4];
                tvOption.setText(stringa + "\n" + stringb + " " + stringc + " " + stringd + " " + stringe);
            }


        } else {
            gridView = convertView;
        }

        return gridView;
    }
}
