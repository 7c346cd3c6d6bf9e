/*
 * Crash-report screen that shows a message containing three copies of one emoji and the error text
 * from the "error" extra, followed by the collected log lines. Its button opens an email chooser
 * with that same text as the body.
 */
package com.quanotra.basemodule.forceclose;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import app.util.AppUtils;

import logs.LogCollector;

import com.quanotra.basemodule.R;

public class AnotherActivity extends AppCompatActivity {

    private void sendEmail(String body) {
        // ACTION_SENDTO with a mailto URI limits the choice to apps that handle mail; the chooser
        // lets the user pick one.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.fromParts("mailto", "support@app.example", null));
        intent.putExtra(Intent.EXTRA_TEXT, body);
        startActivity(Intent.createChooser(intent, "Send email..."));
    }

    private void onSendClick(StringBuilder sb, View view) {
        sendEmail(sb.toString());
    }

    /**
     * Character.toChars returns a surrogate pair for code points above 0xFFFF, so each repeat adds
     * two chars; times 3 gives a length of 6, and times of 0 or less gives "".
     */
    public String repeatCodePoint(int codepoint, int times) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < times; i++) {
            b.append(new String(Character.toChars(codepoint)));
        }
        return b.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.another_activity);

        ScrollView sv = findViewById(R.id.scrollView);

        String emoji = repeatCodePoint(0x1F64F, 3); //128591
        TextView textView = findViewById(R.id.messageText);
        String text = getString(R.string.crashMessagePrefix) + emoji + ". ";
        textView.setText(text + getString(R.string.crashMessageSuffix));
        Button button = findViewById(R.id.sendButton);

        TextView tv = sv.findViewById(R.id.errorText);

        String error = this.getIntent().getStringExtra("error");
        // The report starts with the error extra, followed by each log line and a newline.
        StringBuilder sb = new StringBuilder(error);
        try {
            List<String> logs = LogCollector.collect();
            for (int i = 0; i < logs.size(); i++) {
                sb.append(logs.get(i));
                sb.append("\n");
            }
        } catch (Exception ex) {
            AppUtils.logEvent(AnotherActivity.this, "Hello", ex.toString(), false);
        }
        tv.setText(sb.toString());

        button.setText(emoji + " " + getString(R.string.sendReportLabel) + " " + emoji);

        // The button sends the same builder whose text the error view shows, so the email body
        // matches the screen.
        button.setOnClickListener(w -> onSendClick(sb, w));
    }
}
