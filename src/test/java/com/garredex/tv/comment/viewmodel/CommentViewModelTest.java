/*
 * Drives CommentViewModel against a stub server and reads its results from LiveData once a polling
 * wait sees them. setUp swaps the arch task executor so LiveData accepts values on Retrofit's
 * thread. It then points ApiConstants.BASE_BBS_API at the stub before constructing the view model.
 * tearDown stops the server and restores the executor.
 */
package com.garredex.tv.comment.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import com.garredex.tv.comment.data.CommentData.CommentItem;
import com.garredex.tv.common.define.ApiConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import kotlin.Pair;

import stubserver.StubServer;

/**
 * The comment list of a VOD detail against the stub bbs server (the claim is in CommentBaseFragmentTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommentViewModelTest {
    private StubServer server;
    private CommentViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        // Retrofit answers on its own thread under the JVM (on the main thread on a device): let
        // LiveData take values there, as InstantTaskExecutorRule does.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            // Every task runs inline, and any thread counts as the main thread, so LiveData's
            // main-thread check passes on Retrofit's callback thread.
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
        server = StubServer.start(0);
        // The field is static and outlives a test, so each setUp sets it again for that test's
        // server.
        ApiConstants.BASE_BBS_API = server.baseUrl() + "bbs/";
        viewModel = new CommentViewModel();
    }

    @After
    public void tearDown() {
        server.stop();
        // A null delegate puts ArchTaskExecutor back on its default executor, so later tests get
        // normal threading.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /**
     * Polls up to 250 times, 20 ms apart (about 5 s), idling the main looper each pass so posted
     * callbacks run. If the condition is still false after that, the final assertTrue fails the
     * test.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void listPutsTopFixedCommentsFirst() throws Exception {
        viewModel.fetchCommentList("EP10014", null, 10);
        waitFor(() -> viewModel.getCommentList().getValue() != null);

        ArrayList<CommentItem> list = viewModel.getCommentList().getValue();
        // EP10014 yields three comments, and the top-fixed one must come first even though it is
        // listed before an ordinary one.
        assertEquals(3, list.size());
        assertTrue(list.get(0).isTopFixed());
        assertEquals("운영자", list.get(0).getRegUserName());
        assertEquals("시청자7", list.get(1).getRegUserName());
        assertFalse(list.get(1).isTopFixed());
        assertFalse(viewModel.isEmptyList().getValue());
    }

    @Test
    public void aSignedOutRecommendAsksToLogIn() throws Exception {
        viewModel.fetchCommentList("EP10014", null, 10);
        waitFor(() -> viewModel.getCommentList().getValue() != null);

        // Position 1 is the first non-fixed comment, as the first test asserts. No login is set
        // up, so the answer is an Error carrying Pair(true, "").
        viewModel.recommendComment(viewModel.getCommentList().getValue().get(1).getCommentArticleSeq(), true);
        waitFor(() -> viewModel.getApiResponse().getValue() != null);
        assertEquals(new CommentViewModel.ApiResult.Error<>(new Pair<>(true, "")), viewModel.getApiResponse().getValue());
    }

    @Test
    public void contentWithoutCommentsIsEmpty() throws Exception {
        viewModel.fetchCommentList("EP99999", null, 10);
        // waitFor's own assertion is the check here: isEmptyList must become true for content with
        // no comments.
        waitFor(() -> viewModel.isEmptyList().getValue());
    }
}
