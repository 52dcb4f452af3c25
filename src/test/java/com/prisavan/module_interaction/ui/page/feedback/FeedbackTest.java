/*
 * Signs a user in against the local server and submits feedback twice: first with blank text,
 * which must bring up the empty-content warning, then with real text. The second submit must
 * finish the page and start the result page. The test then checks the server's feedback post and
 * the log upload, whose file must be in the server's file store.
 */
package com.prisavan.module_interaction.ui.page.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.prisavan.hawofit.HawofitApplication;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.account.PageTestSupport;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.module_service.standin.server.LocalAppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Feedback needs text; with text it reaches the server, and the app's zipped logs are uploaded beside it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HawofitApplication.class)
public class FeedbackTest {

    @Test
    public void emptyTextIsRefusedTextAndLogsReachTheServer() {
        LocalAppServer server = PageTestSupport.server();
        PageTestSupport.signIn(server, 61L);
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        EditText text = WatchPageSupport.find(root, EditText.class);
        // Two spaces must count as empty, so the page trims the text before checking it.
        text.setText("  ");
        WatchScreens.tap(root, page.getString(R.string.layouts_feedback_submit));
        assertTrue(PageTestSupport.lastDialogText().contains(page.getString(R.string.scaffold_feedback_content_empty_warn)));

        text.setText("The strap icon is wrong");
        WatchScreens.tap(root, page.getString(R.string.layouts_feedback_submit));
        // Submitting runs asynchronously, and the page finishes only after the post is done, so
        // the test polls for that.
        assertTrue(PageTestSupport.idleUntil(page::isFinishing));
        // the result page shows its success container, whose Done closes it
        FeedbackResultActivity result = Robolectric.buildActivity(FeedbackResultActivity.class,
                WatchScreens.started(page, FeedbackResultActivity.class)).setup().get();
        WatchScreens.tap(result.findViewById(R.id.btn_feedback_done));
        assertTrue(result.isFinishing());
        // The first feedback post carries the typed text unchanged.
        assertEquals("The strap icon is wrong", server.posts("feedbacks").get(0).get("content"));
        // The log upload runs on its own after the feedback post, so it is waited for separately.
        assertTrue(PageTestSupport.idleUntil(() -> !server.posts("applogs").isEmpty()));
        String url = (String) server.posts("applogs").get(0).get("fileUrl");
        // Removing the server's file-URL prefix gives the key the uploaded zip is stored under.
        // This proves the file itself arrived, not just a post that names it.
        assertTrue(server.files.containsKey(url.substring(server.fileUrl().length())));
    }
}
