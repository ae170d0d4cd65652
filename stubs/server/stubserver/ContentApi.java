/*
 * Stub server endpoints of the content: textbooks, publishers, exercise words, courses and their
 * classifications and series, picture books (Ella), the search, learning kits and test papers.
 * Lists are filtered by the request's parameters and the gradeId header, and paged by pageNo
 * (0-based) and pageSize.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.bool;
import static stubserver.StubServer.find;
import static stubserver.StubServer.num;
import static stubserver.StubServer.objects;
import static stubserver.StubServer.page;
import static stubserver.StubServer.str;
import static stubserver.StubServer.toArray;
import static stubserver.StubServer.without;

class ContentApi {

    private final StubServer s;

    ContentApi(StubServer s) {
        this.s = s;
    }

    void register() {
        s.on("book/list", r -> rows(s.array("books"), b -> true, "lessonList", "pageList"));
        s.on("book/publishers", r -> rows(s.array("publishers"), p -> true));
        s.on("book/detail", r -> find(s.array("books"), "objectId", r.p("bookId"), "书本"));
        s.on("book/exeWords", this::exeWords);
        s.on("book/ximalayaCategories", r -> s.object("app").get("ximalayaCategories"));
        s.on("publisher/listWithBooks", this::publishersWithBooks);
        s.on("course/home", this::courseHome);
        s.on("course/detail", this::courseDetail);
        s.on("course/list", this::courseList);
        s.on("course/listByClassify", this::courseListByClassify);
        s.on("course/search", r -> courses(c -> has(c, r.p("keyword"), "name", "description")));
        s.on("course/listBySubject", r -> courses(c -> str(c, "subjectId").equals(r.p("subjectId"))));
        s.on("course/products", r -> courses(c -> num(c, "productionId") != 0));
        s.on("course/productDetail", this::courseProduct);
        s.on("course/favorite", r -> favorite(r, true));
        s.on("course/unfavorite", r -> favorite(r, false));
        s.on("course/favorites", r -> courses(c -> UserApi.owns(UserApi.requireUser(s, r), "favoriteCourseIds", str(c, "courseId"))));
        s.on("classify/all", r -> s.array("classify"));
        s.on("series/list", r -> s.array("series"));
        s.on("series/courses", r -> courses(c -> str(c, "seriesId").equals(r.p("seriesId"))));
        s.on("ella/home", this::ellaHome);
        s.on("ella/list", this::ellaList);
        s.on("search/all", this::searchAll);
        s.on("square/learningKits", r -> page(kits(k -> true), r.i("pageNo", 0), r.i("pageSize", 10)));
        s.on("square/learningKits/search", r -> toArray(kits(k -> has(k, r.p("keyword"), "content"))));
        s.on("square/learningKit/resInfo", this::kitResInfo);
        s.on("testPaper/list", this::testPapers);
    }

    /** Copies of the objects of a that pass the test, without the given fields. */
    static JsonArray rows(JsonArray a, Predicate<JsonObject> test, String... drop) {
        JsonArray out = new JsonArray();
        objects(a).stream().filter(test).forEach(o -> out.add(without(o, drop)));
        return out;
    }

    /**
     * Whether each word of the keyword (split at spaces, as in a book's keyword "三年级 英语") is in
     * one of the fields; an empty keyword matches everything.
     */
    static boolean has(JsonObject o, String keyword, String... fields) {
        for (String word : keyword.trim().split("\\s+")) {
            boolean found = false;
            for (String f : fields) {
                found |= str(o, f).contains(word);
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    private Object exeWords(Req r) {
        find(s.array("books"), "objectId", r.p("bookId"), "书本");
        return rows(s.array("exeWords"), w -> str(w, "bookId").equals(r.p("bookId")), "bookId");
    }

    private Object publishersWithBooks(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject p : objects(s.array("publishers"))) {
            JsonObject copy = p.deepCopy();
            copy.add("bookList", rows(s.array("books"),
                    b -> str(b, "publisherId").equals(str(p, "publisherId")), "lessonList", "pageList"));
            out.add(copy);
        }
        return out;
    }

    // ---- courses ----

    /** A course as lists show it: no videos, no server-side fields. */
    static JsonObject courseRow(JsonObject course) {
        return without(course, "videoList", "classifyId");
    }

    private List<JsonObject> courseObjects(Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        objects(s.array("courses")).stream().filter(c -> bool(c, "enable")).filter(test).forEach(list::add);
        return list;
    }

    private JsonArray courses(Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        courseObjects(test).forEach(c -> out.add(courseRow(c)));
        return out;
    }

    /** Courses for the grade in the gradeId header; a course without a grade is for all. */
    private static boolean forGrade(JsonObject course, String gradeId) {
        return gradeId.isEmpty() || str(course, "gradeId").isEmpty() || str(course, "gradeId").equals(gradeId);
    }

    /** Banners, then for each top classification the courses of its children. */
    private Object courseHome(Req r) {
        JsonObject home = new JsonObject();
        home.add("bannerList", s.object("app").get("courseBannerList"));
        JsonArray recommend = new JsonArray();
        for (JsonObject classify : objects(s.array("classify"))) {
            List<String> ids = new ArrayList<>();
            ids.add(str(classify, "classifyId"));
            objects(classify.getAsJsonArray("children")).forEach(c -> ids.add(str(c, "classifyId")));
            JsonArray list = courses(c -> ids.contains(str(c, "classifyId")) && forGrade(c, r.h("gradeId")));
            if (list.size() > 0) {
                JsonObject item = new JsonObject();
                item.add("classify", without(classify, "children"));
                item.add("courseList", list);
                recommend.add(item);
            }
        }
        home.add("recommend", recommend);
        return home;
    }

    /**
     * The course with its videos. A video plays for everyone when it is a trial or the course is
     * free; else a tbook_product course needs its production bought and any other course a VIP
     * user with the course free for VIPs. Locked videos are sent without their URL.
     */
    private Object courseDetail(Req r) {
        JsonObject course = find(s.array("courses"), "courseId", r.p("courseId"), "课程");
        course.addProperty("readCount", num(course, "readCount") + 1);
        JsonObject user = UserApi.loggedIn(s, r);
        boolean open = bool(course, "free") || (str(course, "courseType").equals("tbook_product")
                ? UserApi.owns(user, "courseIdList", str(course, "courseId"))
                : UserApi.isVip(user) && bool(course, "vipFree"));
        JsonObject out = without(course, "classifyId");
        for (JsonElement v : out.getAsJsonArray("videoList")) {
            JsonObject video = v.getAsJsonObject();
            video.addProperty("canPlay", open);
            if (!open && !bool(video, "isTry")) {
                video.remove("url");
            }
        }
        out.addProperty("favorite", UserApi.owns(user, "favoriteCourseIds", str(course, "courseId")));
        return out;
    }

    private Object courseList(Req r) {
        List<JsonObject> list = courseObjects(c -> (r.p("gradeId").isEmpty() || str(c, "gradeId").equals(r.p("gradeId")))
                && (r.p("subjectId").isEmpty() || str(c, "subjectId").equals(r.p("subjectId"))));
        list.sort(r.p("sortId").equals("hot")
                ? Comparator.comparingLong((JsonObject c) -> -num(c, "readCount"))
                : Comparator.comparingLong((JsonObject c) -> -num(c, "courseId")));
        JsonArray out = new JsonArray();
        page(list, r.i("pageNo", 0), r.i("pageSize", 10)).forEach(c -> out.add(courseRow(c.getAsJsonObject())));
        return out;
    }

    /** A top classification takes in the courses of its children. */
    private Object courseListByClassify(Req r) {
        List<String> ids = new ArrayList<>();
        ids.add(r.p("classifyId"));
        for (JsonObject c : objects(s.array("classify"))) {
            if (str(c, "classifyId").equals(r.p("classifyId"))) {
                objects(c.getAsJsonArray("children")).forEach(child -> ids.add(str(child, "classifyId")));
            }
        }
        JsonArray out = new JsonArray();
        page(courseObjects(c -> ids.contains(str(c, "classifyId"))), r.i("pageNo", 0), r.i("pageSize", 10))
                .forEach(c -> out.add(courseRow(c.getAsJsonObject())));
        return out;
    }

    private Object courseProduct(Req r) {
        JsonObject course = find(s.array("courses"), "courseId", r.p("courseId"), "课程");
        if (num(course, "productionId") == 0) {
            throw new Fail(404, "该课程不单独销售");
        }
        JsonObject product = new JsonObject();
        product.add("course", without(course, "classifyId"));
        product.add("production", find(s.object("productions").getAsJsonArray("list"),
                "productionId", str(course, "productionId"), "商品"));
        product.addProperty("bought", UserApi.owns(UserApi.loggedIn(s, r), "courseIdList", str(course, "courseId")));
        return product;
    }

    private Object favorite(Req r, boolean add) {
        JsonObject user = UserApi.requireUser(s, r);
        JsonObject course = find(s.array("courses"), "courseId", r.p("courseId"), "课程");
        if (!user.has("favoriteCourseIds")) {
            user.add("favoriteCourseIds", new JsonArray());
        }
        JsonArray ids = user.getAsJsonArray("favoriteCourseIds");
        ids.remove(course.get("courseId"));
        if (add) {
            ids.add(course.get("courseId"));
        }
        return JsonNull.INSTANCE;
    }

    // ---- picture books ----

    private JsonObject ella() {
        return s.object("ella");
    }

    private List<JsonObject> ellaBooks(Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        objects(ella().getAsJsonArray("books")).stream().filter(test).forEach(b -> list.add(without(b, "category")));
        return list;
    }

    /**
     * Keyword, banners and the sections; the "每日推荐" section holds books picked by the day of
     * the year, so it changes daily.
     */
    private Object ellaHome(Req r) {
        JsonObject home = new JsonObject();
        home.add("keyword", ella().get("keyword"));
        home.add("bannerList", ella().get("bannerList"));
        JsonArray recommend = new JsonArray();
        List<JsonObject> all = ellaBooks(b -> true);
        int day = java.time.LocalDate.now().getDayOfYear();
        for (JsonObject section : objects(ella().getAsJsonArray("sections"))) {
            JsonObject dto = new JsonObject();
            dto.add("title", section.get("title"));
            JsonArray books = new JsonArray();
            if (str(section, "title").equals("每日推荐")) {
                for (int i = 0; i < Math.min(num(section, "count"), all.size()); i++) {
                    books.add(all.get((day + i) % all.size()));
                }
            } else {
                String category = str(section, "category");
                ellaBooks(b -> str(b, "category").equals(category)).forEach(books::add);
            }
            dto.add("bookList", books);
            recommend.add(dto);
        }
        home.add("recommend", recommend);
        return home;
    }

    /** conditionId is a category (CHINESE, ENGLISH) or empty for all. */
    private Object ellaList(Req r) {
        String condition = r.p("conditionId");
        return page(ellaBooks(b -> condition.isEmpty() || str(b, "category").equals(condition)),
                r.i("pageNo", 0), r.i("pageSize", 20));
    }

    private Object searchAll(Req r) {
        String keyword = r.p("keyword");
        JsonObject result = new JsonObject();
        result.add("courseList", courses(c -> has(c, keyword, "name", "description")));
        result.add("ellaBookList", toArray(ellaBooks(b -> has(b, keyword, "bookName", "author", "bookIntroduction"))));
        return result;
    }

    // ---- learning kits and test papers ----

    /** Kits; the resource of a downloadable kit (itemType 1) is sent only by kitResInfo. */
    private List<JsonObject> kits(Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        objects(s.array("learningKits")).stream().filter(test)
                .forEach(k -> list.add(num(k, "itemType") == 1 ? without(k, "resInfo") : k));
        return list;
    }

    /** Code 406 unless the user is a VIP. */
    private Object kitResInfo(Req r) {
        JsonObject kit = find(s.array("learningKits"), "learningKitId", r.p("learningKitId"), "资料");
        if (!UserApi.isVip(UserApi.loggedIn(s, r))) {
            throw new Fail(406, "请开通vip之后再次获取");
        }
        return kit;
    }

    private Object testPapers(Req r) {
        return rows(s.array("testPapers"), t -> (r.p("gradeId").isEmpty() || str(t, "gradeId").equals(r.p("gradeId")))
                && (r.p("subjectId").isEmpty() || str(t, "subjectId").equals(r.p("subjectId")))
                && str(t, "name").contains(r.p("keyword")));
    }
}
