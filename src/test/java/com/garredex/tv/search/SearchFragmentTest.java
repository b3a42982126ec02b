/*
 * Tests the search screen opened by the title bar's search button, against the stub server and the
 * Realm store of search history. setUp opens the screen and keeps its view and text field.
 * search() sets the text, waits, fires the keyboard's search action and waits again, so each check
 * reads a screen that has had time to update. The last test writes a history row straight into
 * Realm and reopens the screen so that the row is loaded.
 */
package com.garredex.tv.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.Screens;
import com.garredex.tv.common.objectData.SearchHistoryData;
import com.garredex.tv.detail.fragment.ProgramHomeFragment;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.main.fragment.TVClipsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.realm.Realm;

/**
 * Search from the title bar's search button: popular programs, suggestions while typing, the
 * results, and the search history kept on the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    private AppHost host;
    private MainActivity main;
    private View search;
    private EditText edit;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        main = host.startMain();
        host.run(500);
        main.findViewById(R.id.btn_search1).performClick();
        host.run(1_500);
        // search and edit are fields because the last test reopens the screen and must point them
        // at the new view.
        search = Screens.shown(main, SearchFragment.class).getView();
        edit = search.findViewById(R.id.edit_search);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private List<String> texts(int id) {
        return AppHost.texts(search.findViewById(id));
    }

    /** Types text and presses the keyboard's search key. */
    private void search(String text) {
        edit.setText(text);
        // Waiting after setText lets the app handle the text change before the search action
        // fires.
        host.run(1_000);
        // onEditorAction with IME_ACTION_SEARCH stands for pressing the keyboard's search key on
        // the field.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.run(1_500);
    }

    @Test
    public void popularProgramsSuggestionsAndResults() {
        List<String> popular = texts(R.id.list_pop_program);
        // Index 0 of the popular list is its section title, so the first program title is at index
        // 1.
        assertEquals("인기 프로그램", popular.get(0));
        assertEquals("그날의 약속", popular.get(1));

        // The field takes focus before typing. Suggestions are read from the auto-complete layout
        // after 1.5 s.
        edit.requestFocus();
        edit.setText("기");
        host.run(1_500);
        List<String> suggested = texts(R.id.layout_search_auto_comple);
        assertTrue(suggested.toString(), suggested.contains("세계 문화 기행") && suggested.contains("기후와 농업"));

        search("기");
        List<String> results = texts(R.id.layout_search_result);
        // The result count sentence is fixed by how many of the stub server's programs match the
        // query.
        assertTrue(results.toString(), results.contains("검색 결과") && results.contains("총 7개의 검색 결과가 있습니다.")
                && results.contains("세계 문화 기행"));

        search("없는 검색어");
        results = texts(R.id.layout_search_result);
        // With no hits, the result area still shows a program that also heads the popular list.
        assertTrue(results.toString(), results.contains("검색 결과가 없습니다.") && results.contains("그날의 약속"));

        search("약속");
        // Searching this word ends on that program's home rather than on a result list.
        assertNotNull(Screens.shown(main, ProgramHomeFragment.class));
    }

    @Test
    public void aSingleTvClipsProgramOpensInTheTvClipsTab() {
        search("TV클립 스페셜");
        assertNull(Screens.shown(main, SearchFragment.class));
        assertNotNull(Screens.shown(main, TVClipsFragment.class));
    }

    @Test
    public void historyKeepsSearchedWordsUntilDeletedAndOnlyWhileSavingIsOn() {
        search("기");
        search("뉴스");
        // Clearing the field brings back the history list in place of the results.
        edit.setText("");
        host.run(500);
        List<String> history = texts(R.id.layout_search_history);
        // Index 0 is the history header and the latest word comes next, so the word searched last
        // is at index 1.
        assertEquals(history.toString(), "뉴스", history.get(1));
        assertTrue(history.toString(), history.contains("기"));

        RecyclerView list = search.findViewById(R.id.list_search_history);
        // Row 1 of the history list holds the word checked at index 1 above. Its delete button
        // must remove only that word.
        list.getChildAt(1).findViewById(R.id.btn_delete).performClick();
        host.run(500);
        history = texts(R.id.layout_search_history);
        assertFalse(history.toString(), history.contains("뉴스"));
        assertTrue(history.toString(), history.contains("기"));

        Screens.tap(search, "전체 삭제");
        host.run(500);
        assertTrue(texts(R.id.layout_search_history).contains("최근 검색어가 없습니다."));

        Screens.tap(search, "검색어 저장 끄기");
        host.run(500);
        assertTrue(texts(R.id.layout_search_history).contains("검색어 저장 기능이 꺼져 있습니다."));
        // With saving off, this search adds no entry, so after saving is turned back on the
        // history is still empty.
        search("뉴스");
        edit.setText("");
        host.run(500);
        Screens.tap(search, "검색어 저장 켜기");
        host.run(500);
        assertTrue(texts(R.id.layout_search_history).contains("최근 검색어가 없습니다."));
    }

    @Test
    public void aWordLastSearchedOverAMonthAgoReturnsToTheHistoryWhenSearchedAgain() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        SearchHistoryData old = new SearchHistoryData();
        old.realmSet$keyword("뉴스");
        // Forty days is 40 × 24 × 60 × 60 × 1000 = 3,456,000,000 ms, which is beyond the int
        // range, hence the long literal 40L.
        old.realmSet$insertTime(System.currentTimeMillis() - 40L * 24 * 60 * 60 * 1000);
        realm.insert(old);
        realm.commitTransaction();
        // The screen is closed and opened again so that it reads the row just inserted into Realm.
        search.findViewById(R.id.btn_back).performClick();
        host.run(1_000);
        main.findViewById(R.id.btn_search1).performClick();
        host.run(1_500);
        search = Screens.shown(main, SearchFragment.class).getView();
        edit = search.findViewById(R.id.edit_search);

        search("뉴스");
        edit.setText("");
        host.run(500);
        List<String> history = texts(R.id.layout_search_history);
        // Only the word's presence in the history after the new search is checked, not its
        // position.
        assertTrue(history.toString(), history.contains("뉴스"));
    }
}
