package com.lanrafen.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.R;
import com.lanrafen.bean.Course;
import com.lanrafen.dao.CourseDaoHelper;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.activity.ConfirmOrderActivity;
import com.lanrafen.ui.activity.CourseActivity;
import com.lanrafen.ui.course.activity.CourseProductDetailActivity;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** One test per job of the courses and video area (J37–J48). */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest extends CourseTestBase {

    /** J37: a course cell opens the player, which plays the first video and is kept as last watched. */
    @Test
    public void coursePlaysFirstVideo() {
        click(courseHome(), "一年级拼音入门");
        CourseActivity course = follow("course/detail");
        waitUntil(() -> plays(video("2001-1.mp4")));
        assertTrue(screen(course).contains("共3集"));
        List<Course> watched = CourseDaoHelper.getLastWatchCourseList(10);
        assertEquals(2001L, (long) watched.get(0).getCourseId());
    }

    /** J38: home tab → 视频微课 shows the nav and the courses by classification; the banner opens its link. */
    @Test
    public void microCourseHome() {
        Activity home = courseHome();
        String text = screen(home);
        assertTrue(text, text.contains("全部分类") && text.contains("语文") && text.contains("英语启蒙儿歌")
                && text.contains("口算天天练"));
        MZBannerView<?> banner = home.findViewById(R.id.banner);
        click(banner.getViewPager().getChildAt(0));
        Activity classify = follow("course/listByClassify");
        assertTrue(shows(classify, "一年级拼音入门").contains("小学必背古诗"));
    }

    /** J39: 全部课程 lists every course, newest first. */
    @Test
    public void allCourses() {
        click(courseHome(), "全部课程");
        String text = shows(follow("course/list"), "口算天天练");
        assertTrue(text, text.indexOf("口算天天练") < text.indexOf("一年级拼音入门") && text.contains("三年级英语同步精讲"));
    }

    /** J40: 全部分类 shows the top classifications and the children of the first; a child lists its courses. */
    @Test
    public void classifications() {
        click(courseHome(), "全部分类");
        Activity classify = follow("classify/all");
        click(classify, "数学");
        click(classify, "口算");
        assertFalse(shows(follow("course/listByClassify"), "口算天天练").contains("小学必背古诗"));
    }

    /** J41: the search row finds a course by a word of its title, and picture books too. */
    @Test
    public void search() {
        click(courseHome().findViewById(R.id.tv_keyword));
        int searches = requests("search/all");
        Activity search = open(awaitStarted());
        // The preset keyword is searched twice (its text change, then search()); let both answers land
        // before typing, else the later one may replace the typed word's list.
        waitUntil(() -> requests("search/all") == searches + 2);
        long settled = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() > settled);
        ((EditText) search.findViewById(R.id.et_search)).setText("古诗");
        waitUntil(() -> screen(search).contains("小学必背古诗"));
        ((EditText) search.findViewById(R.id.et_search)).setText("Bus");
        waitUntil(() -> screen(search).contains("Big Bus"));
        assertFalse(screen(search).contains("小学必背古诗"));
    }

    /** J42: textbook-synced videos: a publisher's book searches the courses by its keyword. */
    @Test
    public void textbookSyncedVideos() {
        Navigator.go2TextbookCourseActivity(main());
        Activity textbooks = follow("publisher/listWithBooks");
        click(textbooks, "外研版");
        click(textbooks, "英语 三年级上册");
        Activity search = follow("search/all");
        shows(search, "三年级英语同步精讲");
    }

    /** J43: the subject-synced list shows the courses of one subject. */
    @Test
    public void subjectSyncedList() {
        Navigator.go2SyncCourseListActivity(main(), "MA");
        String text = shows(follow("course/listBySubject"), "口算天天练");
        assertTrue(text, text.contains("数学同步视频课") && text.contains("口算天天练") && !text.contains("英语启蒙儿歌"));
    }

    /** J44: series → the courses of a series → the player. */
    @Test
    public void series() {
        Navigator.go2SeriesActivity(main());
        Activity series = follow("series/list");
        RecyclerView list = series.findViewById(R.id.rv_series);
        waitUntil(() -> list.getChildCount() == 2);
        click(list.getChildAt(1));
        Activity courses = follow("series/courses");
        String text = shows(courses, "英语启蒙儿歌");
        assertTrue(text, text.contains("英语儿歌") && !text.contains("小学必背古诗"));
        click(courses, "英语启蒙儿歌");
        follow("course/detail");
        waitUntil(() -> plays(video("2003-1.mp4")));
    }

    /** J45: a logged-in user's 我的收藏 lists the favourite courses. */
    @Test
    public void favourites() {
        login();
        click(courseHome(), "我的收藏");
        String text = shows(follow("course/favorites"), "小学必背古诗");
        assertTrue(text, text.contains("小学必背古诗") && !text.contains("一年级拼音入门"));
    }

    /** J46: a locked video of a course product leads to the product page, whose buy button orders it. */
    @Test
    public void courseProduct() {
        click(courseHome(), "全部课程");
        click(follow("course/list"), "三年级英语同步精讲");
        CourseActivity course = follow("course/detail");
        click(course, "Unit 2 Colours");
        clickDialog("去购买");
        CourseProductDetailActivity product = follow("course/productDetail");
        assertTrue(shows(product, "三年级英语同步精讲").contains("有效期:  永久"));
        product.findViewById(R.id.tv_pay).performClick();
        assertEquals(ConfirmOrderActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    /** J47: 成语 lists the idioms of the asset in their order and filters them by the typed text. */
    @Test
    public void idioms() {
        click(courseHome(), "成语");
        Activity idioms = open(awaitStarted());
        String text = screen(idioms);
        assertTrue(text, text.indexOf("画蛇添足") < text.indexOf("守株待兔"));
        ((EditText) idioms.findViewById(R.id.et_search)).setText("羊");
        waitUntil(() -> !screen(idioms).contains("画蛇添足"));
        assertTrue(screen(idioms).contains("亡羊补牢"));
    }

    /** J48: an idiom plays its video in the single video player. */
    @Test
    public void singleVideo() {
        click(courseHome(), "成语");
        Activity idioms = open(awaitStarted());
        click(idioms, "守株待兔");
        Activity player = open(awaitStarted());
        waitUntil(() -> plays("http://cdn.example/idiom/1.mp4"));
        assertTrue(screen(player).contains("守株待兔"));
    }
}
