package com.lanrafen.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanrafen.R;
import com.lanrafen.ui.activity.CourseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the course jobs rest on: the play gate, favourites need a login, filters and paging. */
@RunWith(RobolectricTestRunner.class)
public class CourseRulesTest extends CourseTestBase {

    private JsonArray savedCourses;
    private JsonElement savedFavourites;

    @After
    public void restoreServer() {
        synchronized (server) {
            if (savedCourses != null) {
                JsonArray courses = server.data("courses").getAsJsonArray();
                while (courses.size() > 0) {
                    courses.remove(0);
                }
                courses.addAll(savedCourses);
            }
            if (savedFavourites != null) {
                user().add("favoriteCourseIds", savedFavourites);
            }
        }
    }

    private static JsonObject user() {
        return server.data("users").getAsJsonArray().get(0).getAsJsonObject();
    }

    private CourseActivity openCourse(String name) {
        click(courseHome(), "全部课程");
        click(follow("course/list"), name);
        return follow("course/detail");
    }

    /** Without VIP a trial video plays and a locked one asks to open VIP instead of playing. */
    @Test
    public void lockedVideoAsksForVip() {
        CourseActivity course = openCourse("一年级拼音入门");
        waitUntil(() -> plays(video("2001-1.mp4")));
        click(course, "第2课 i u ü");
        assertTrue(dialog().contains("开通会员后即可使用"));
        assertTrue(plays(video("2001-1.mp4")));
        clickDialog("开通会员");
        assertEquals("com.lanrafen.ui.vip.VipInfoActivity", awaitStarted().getComponent().getClassName());
    }

    /** A free course's videos play for everyone, a VIP course's for a VIP user, a product's for its buyer. */
    @Test
    public void playableVideosPlay() {
        CourseActivity free = openCourse("英语启蒙儿歌");
        click(free, "Colour Song");
        waitUntil(() -> plays(video("2003-2.mp4")));
        close(free);

        loginAs("13800000006", "654321");
        CourseActivity vip = openCourse("一年级拼音入门");
        click(vip, "第3课 b p m f");
        waitUntil(() -> plays(video("2001-3.mp4")));
        close(vip);

        loginAs("13800000008", "123456");
        CourseActivity bought = openCourse("三年级英语同步精讲");
        click(bought, "Unit 2 Colours");
        waitUntil(() -> plays(video("2004-2.mp4")));
        assertEquals("", dialog());
    }

    /** Favourites need a login: the star and the home nav only hint; logged in, the star toggles. */
    @Test
    public void favouriteNeedsLogin() {
        Activity home = courseHome();
        click(home, "我的收藏");
        assertEquals("请先登录", toast());
        assertNull(nextStarted());
        CourseActivity course = openCourse("小学必背古诗");
        int before = requests("course/favorite");
        course.findViewById(R.id.iv_star).performClick();
        assertEquals("请先登录!", toast());
        assertEquals(before, requests("course/favorite"));

        savedFavourites = user().get("favoriteCourseIds").deepCopy();
        int started = players.size();
        login();
        // The course reloads on the login, and plays its first video again.
        waitUntil(() -> players.size() > started && plays(video("2002-1.mp4")));
        ImageView star = course.findViewById(R.id.iv_star);
        waitUntil(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.favorite);
        star.performClick();
        waitUntil(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.unfavorite);
        assertFalse(user().get("favoriteCourseIds").toString().contains("2002"));
        star.performClick();
        waitUntil(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.favorite);
        assertEquals("[2002]", user().get("favoriteCourseIds").toString());

        // A tap before the course's detail has come does nothing.
        synchronized (server) {
            CourseActivity early = launch(CourseActivity.getInitIntent(course, 2002));
            early.findViewById(R.id.iv_star).performClick();
        }
    }

    /** The filters of all courses combine; 热播榜 orders by plays. */
    @Test
    public void allCourseFilters() {
        click(courseHome(), "全部课程");
        Activity all = follow("course/list");
        click(all, "英语");
        waitUntil(() -> !screen(all).contains("口算天天练"));
        assertTrue(screen(all).contains("英语启蒙儿歌") && screen(all).contains("三年级英语同步精讲"));
        click(all, "三年级");
        waitUntil(() -> !screen(all).contains("英语启蒙儿歌"));
        assertTrue(screen(all).contains("三年级英语同步精讲"));
        // Each answer replaces the list: wait for it before the next filter, else an older one may land last.
        click(((RecyclerView) all.findViewById(R.id.rcv_condition_grade)).getChildAt(0));
        waitUntil(() -> screen(all).contains("英语启蒙儿歌"));
        click(all, "全部");
        waitUntil(() -> screen(all).contains("口算天天练"));
        click(all, "热播榜");
        waitUntil(() -> screen(all).indexOf("一年级拼音入门") < screen(all).indexOf("口算天天练"));
        String text = screen(all);
        assertTrue(text, text.indexOf("小学必背古诗") < text.indexOf("一年级拼音入门"));
    }

    /** Pages of 10: the list asks for the next page at its end and stops after a short page. */
    @Test
    public void allCoursePaging() {
        synchronized (server) {
            JsonArray courses = server.data("courses").getAsJsonArray();
            savedCourses = courses.deepCopy();
            for (int i = 1; i <= 8; i++) {
                JsonObject extra = courses.get(4).getAsJsonObject().deepCopy();
                extra.addProperty("courseId", 2100 + i);
                extra.addProperty("name", "加练" + i);
                courses.add(extra);
            }
        }
        Activity home = courseHome();
        int before = requests("course/list");
        click(home, "全部课程");
        Activity all = follow("course/list");
        RecyclerView list = all.findViewById(R.id.rcv_course_List);
        waitUntil(() -> list.getAdapter().getItemCount() == 14);
        list.scrollToPosition(13);
        assertTrue(shows(all, "没有更多数据了").contains("一年级拼音入门"));
        assertEquals(before + 2, requests("course/list"));
    }
}
