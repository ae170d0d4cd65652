/*
 * Supplies the starter questions for a learning chat: it holds three fixed question pools and
 * draws random picks from one of them. Which pool is used depends on the audit flag from AppConfig
 * and on the suffix of the installed package name. chatMessageList wraps a set of five picks from
 * getRandomQuestionList into a single MyChatMessage.
 */
package com.lanrafen.ui.aiLearn;

import com.blankj.utilcode.util.AppUtils;
import com.lanrafen.config.AppConfig;
import com.lanrafen.ui.aiLearn.bean.MyChatMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class QuestionList {
    /**
     * Split on the ASCII comma only, so the full-width commas inside the Chinese questions stay
     * within one entry. An entry that needs an ASCII comma would be cut in two. Arrays.asList
     * returns a fixed-size list, so add or remove on it throws.
     */
    public static List<String> QUESTION_LIST = Arrays.asList(
            "《大青树下的小学》中，这所小学有哪些特别之处？,《花的学校》里，花孩子们在天上的家是怎样的？,古诗《山行》描绘了什么样的景色？,《铺满金色巴掌的水泥道》中，“金色巴掌”指的是什么？,《秋天的雨》从哪几个方面描写了秋天的雨？,读了《听听，秋的声音》，你听到了哪些秋的声音？,《去年的树》中，小鸟为什么要寻找树？,《在牛肚子里旅行》里，红头在牛肚子里的旅行路线是怎样的？,《总也倒不了的老屋》中，老屋为什么总也倒不了？,《胡萝卜先生的长胡子》中，胡萝卜先生的长胡子有什么用处？,如何理解《搭船的鸟》中对翠鸟外形和捕鱼动作的描写？,《金色的草地》里，草地为什么会变色？,口语交际“我的暑假生活”，怎样把暑假经历说得有趣又清楚？,习作“猜猜他是谁”，怎样抓住人物特点来写？,如何正确使用《语文园地》中的“词句段运用”部分？,《富饶的西沙群岛》中，作者是从哪些方面来展现西沙群岛的富饶的？,古诗《赠刘景文》表达了诗人怎样的情感和愿望？,《海滨小城》里，小城的哪些地方给你留下了深刻的印象？,《美丽的小兴安岭》一年四季景色有什么不同？,《司马光》这篇文言文，你能明白司马光的聪明之处在哪里吗？,《掌声》中，同学们的掌声给英子带来了怎样的变化？,《灰雀》里，列宁是怎么对待小男孩的？,《手术台就是阵地》中，为什么说“手术台就是阵地”？,如何仿照《秋天的雨》，写一篇描写其他季节的雨的文章？,在《一块奶酪》中，蚂蚁队长具有怎样的品质？,口语交际“请教”时，需要注意哪些问题？,习作“写日记”，怎样才能把日记写得丰富、有趣？,语文园地中的“日积月累”部分，怎样才能更好地记住这些内容？,《望天门山》描绘了怎样的天门山景色？,《饮湖上初晴后雨》中，诗人是如何赞美西湖的？,怎样区分“的、地、得”的用法？,比喻句和拟人句的区别是什么？,如何正确书写汉字的笔画顺序？,怎样概括一篇文章的主要内容？,如何判断一个词语是褒义词还是贬义词？,怎样给汉字标注正确的拼音？,陈述句和反问句如何相互转换？,怎样提高阅读理解的能力？,怎样写好一篇看图写话？,扩句和缩句的方法有哪些？,如何正确使用逗号、句号、感叹号等标点符号？,怎样背诵课文更有效？,怎样区分近义词和反义词？,书信的格式是怎样的？,如何写好人物描写？,童话和寓言的特点分别是什么？,如何提高写作水平？,怎样读懂古诗的意思？,形声字的特点是什么？,排比句的作用是什么？,怎样修改病句？,怎样理解词语在文中的含义？,如何进行有效的预习和复习？,怎样写好一篇记叙文？,夸张句的表达效果是什么？,如何积累好词好句？,怎样写好读后感？,歇后语有哪些特点？,怎样提高口语表达能力？,如何培养阅读兴趣？,怎样区分同音字？,如何辨别多音字在不同语境中的读音？,怎样通过字形理解字义？,如何把握文章的中心思想？,怎样区分写实作文和想象作文？,怎样避免写作中的错别字？,怎样写好景物描写？,童话和神话的差异在哪里？,如何运用成语让作文更生动？,怎样给文章起一个吸引人的题目？,顶真这种修辞手法有什么特点？,如何读懂文言文的简单篇章？,怎样写好留言条？,借景抒情的写作手法怎么运用？,如何做好读书笔记？,比喻的三种类型（明喻、暗喻、借喻）怎么区分？,怎样描写动物？,怎样避免语句重复啰嗦？,对偶句在写作中的作用是什么？,如何提高汉字书写的美观度？,怎样理解诗歌中的意象？,如何写好活动类作文？,怎样区分神态描写和动作描写？,如何从一篇文章中汲取写作技巧？,怎样写好开头和结尾？,通感这种修辞手法怎么理解？,如何根据主题选择合适的素材？,怎样在写作中体现真情实感？,怎样写好物品描写？,如何培养对语文的学习热情？"
                    .split(","));

    /**
     * Second, shorter Chinese pool, split the same way. It is drawn from only when the audit flag
     * is on and the package name ends in "cn".
     */
    public static List<String> QUESTION_LIST2 = Arrays.asList(
            "习作“写日记”，怎样才能把日记写得丰富、有趣？,怎样区分“的、地、得”的用法？,比喻句和拟人句的区别是什么？,如何正确书写汉字的笔画顺序？,怎样概括一篇文章的主要内容？,如何判断一个词语是褒义词还是贬义词？,怎样给汉字标注正确的拼音？,陈述句和反问句如何相互转换？,怎样提高阅读理解的能力？,怎样写好一篇看图写话？,扩句和缩句的方法有哪些？,如何正确使用逗号、句号、感叹号等标点符号？,怎样背诵课文更有效？,怎样区分近义词和反义词？,书信的格式是怎样的？,如何写好人物描写？,童话和寓言的特点分别是什么？,如何提高写作水平？,怎样读懂古诗的意思？,形声字的特点是什么？,排比句的作用是什么？,怎样修改病句？,怎样理解词语在文中的含义？,如何进行有效的预习和复习？,怎样写好一篇记叙文？,夸张句的表达效果是什么？,如何积累好词好句？,怎样写好读后感？,歇后语有哪些特点？,怎样提高口语表达能力？,如何培养阅读兴趣？,怎样区分同音字？,如何辨别多音字在不同语境中的读音？,怎样通过字形理解字义？,如何把握文章的中心思想？,怎样区分写实作文和想象作文？,怎样避免写作中的错别字？,怎样写好景物描写？,童话和神话的差异在哪里？,如何运用成语让作文更生动？,怎样给文章起一个吸引人的题目？,顶真这种修辞手法有什么特点？,如何读懂文言文的简单篇章？,怎样写好留言条？,借景抒情的写作手法怎么运用？,如何做好读书笔记？,比喻的三种类型（明喻、暗喻、借喻）怎么区分？,怎样描写动物？,怎样避免语句重复啰嗦？,对偶句在写作中的作用是什么？,如何提高汉字书写的美观度？,怎样理解诗歌中的意象？,如何写好活动类作文？,怎样区分神态描写和动作描写？,如何从一篇文章中汲取写作技巧？,怎样写好开头和结尾？,通感这种修辞手法怎么理解？,如何根据主题选择合适的素材？,怎样在写作中体现真情实感？,怎样写好物品描写？,如何培养对语文的学习热情？"
                    .split(","));


    /**
     * Split on '%' rather than on commas, so an entry may contain commas and the embedded newline
     * that puts the A/B/C options on their own line.
     */
    public static List<String> QUESTION_LIST_EN = Arrays.asList(
            ("写出下列单词的中文意思：apple%写出下列单词的中文意思：banana%写出下列单词的中文意思：cat%写出下列单词的中文意思：dog%写出下列单词的中文意思：elephant%写出下列单词的中文意思：fish%写出下列单词的中文意思：goat%写出下列单词的中文意思：horse%写出下列单词的中文意思：ice cream%写出下列单词的中文意思：juice%写出下列单词的中文意思：kite%写出下列单词的中文意思：lion%写出下列单词的中文意思：monkey%写出下列单词的中文意思：noodles%写出下列单词的中文意思：orange%写出下列单词的中文意思：panda%写出下列单词的中文意思：queen%写出下列单词的中文意思：rabbit%写出下列单词的中文意思：snake%写出下列单词的中文意思：tiger%I'm ______. （  ）\n" +
                    "A. happy  B. sad  C. angry%How many ______? （  ）\n" +
                    "A. book  B. books  C. a book%Do you like ______? （  ）\n" +
                    "A. swim  B. swimming  C. swims%______ is my sister. （  ）\n" +
                    "A. He  B. She  C. It%I have ______ pen. （  ）\n" +
                    "A. a  B. an  C. the%What colour is it? It's ______. （  ）\n" +
                    "A. red  B. a red  C. reds%Can you dance?  ______ （  ）\n" +
                    "A. Yes I can.  B. No I can.  C. Yes I do.%______ are you? I'm nine. （  ）\n" +
                    "A. How old  B. How  C. What%This is ______ nose. （  ）\n" +
                    "A. my  B. me  C. I%Have some ______. （  ）\n" +
                    "A. waters  B. water  C. a water%当你早上见到老师时，你应该说：（  ）\n" +
                    "A. Good morning.  B. Goodbye.  C. Good afternoon.%当你想知道对方的名字时，你应该说：（  ）\n" +
                    "A. What's your name?  B. How are you?  C. Nice to meet you.%当你和朋友告别时，你应该说：（  ）\n" +
                    "A. See you.  B. Hello.  C. Thank you.%当别人对你说“Thank you.”时，你应该说：（  ）\n" +
                    "A. You're welcome.  B. I'm sorry.  C. No thanks.%当你想邀请别人一起玩时，你应该说：（  ）\n" +
                    "A. Let's go.  B. Let's play.  C. Let's eat.%big 反义词是什么%short 反义词是什么%new 反义词是什么%fat 反义词是什么%long 反义词是什么%black 反义词是什么%one 序数词是什么%two 序数词是什么%three 序数词是什么%five 序数词是什么%eight 序数词是什么%根据所给单词的适当形式填空：I  ______  (have) a pen.%根据所给单词的适当形式填空：She  ______  (like) apples.%根据所给单词的适当形式填空：They  ______  (be) students.%根据所给单词的适当形式填空：He  ______  (play) football every day.%根据所给单词的适当形式填空：Look! The girls  ______  (dance).%根据所给单词的适当形式填空：How many  ______  (bird) can you see?%根据所给单词的适当形式填空：I  ______  (be) ten years old.%根据所给单词的适当形式填空：______  (have) a nice day!%根据所给单词的适当形式填空：Can I  ______  (have) some water?%根据所给单词的适当形式填空：The  ______  (apple) are red."
                    ).split("%"));

    /**
     * Builds a one-element list: a single MyChatMessage that carries 2 as its first argument and
     * five random questions from getRandomQuestionList.
     */
    public static List<MyChatMessage> chatMessageList() {
        List<MyChatMessage> myChatMessageList = new ArrayList<>();
        myChatMessageList.add(new MyChatMessage(2, getRandomQuestionList(5)));
        return myChatMessageList;
    }

    /**
     * Returns size independent picks, drawn with replacement, so the same question can appear more
     * than once. A size of zero or less gives an empty list.
     */
    public static List<String> getRandomQuestionList(int size) {
        List<String> list = new ArrayList<>();

        for (int i = 0; i < size; i++) {

            // The pool is chosen again on every iteration, and the checks are ordered. The
            // audit-and-"cn" case must come before the plain "cn" case, or it could never be
            // reached.
            if (AppConfig.getInstance().isAudit() && AppUtils.getAppPackageName().endsWith("cn")) {
                list.add(QUESTION_LIST2.get(new Random().nextInt(QUESTION_LIST2.size())));
            }else if (AppUtils.getAppPackageName().endsWith("cn")) {
                list.add(QUESTION_LIST.get(new Random().nextInt(QUESTION_LIST.size())));
            } else if (AppConfig.getInstance().isAudit() && AppUtils.getAppPackageName().endsWith("pep")) {
                list.add(QUESTION_LIST_EN.get(new Random().nextInt(QUESTION_LIST_EN.size())));
            } else if (new Random().nextBoolean()) {
                list.add(QUESTION_LIST_EN.get(new Random().nextInt(QUESTION_LIST_EN.size())));
            } else {
                list.add(QUESTION_LIST.get(new Random().nextInt(QUESTION_LIST.size())));
            }
        }
        // Each pick creates a new Random, so no random state is shared between calls or between
        // slots.
        return list;
    }
}
