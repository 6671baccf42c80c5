/*
 * Wraps one Korean character with its romanized key and serves lookups from three static tables:
 * map turns the character into that key, calloutMap gives sample syllables for a lone consonant or
 * vowel, and subtitleMap turns a key into a display caption. The constructor looks the key up
 * once, and getVowel and getConsonant split it, treating a leading "ch" as one two-letter
 * consonant. A character missing from map gets a null key, so getVowel and getConsonant throw a
 * NullPointerException on such a letter.
 */
package com.fenvatix.koreanlettersapp.domain;

import java.util.HashMap;
import java.util.Map;

public class Letter {
    /**
     * Maps a lone consonant or vowel to example syllables built from it; every key is a lone
     * letter, so any full syllable gets null from getAlphabetCallout.
     */
    static Map<String, String> calloutMap = new HashMap<String, String>();
    /**
     * Maps a romanized key to a caption of the Korean form with its reading in parentheses; the
     * second static block fills it.
     */
    static Map<String, String> subtitleMap;

    static {
        // Each consonant is paired with ㅏ, ㅓ, ㅗ and ㅜ in that order, so ㄱ gives 가거고구.
        calloutMap.put("ㄱ", "가거고구");
        calloutMap.put("ㄴ", "나너노누");
        calloutMap.put("ㄷ", "다더도두");
        calloutMap.put("ㄹ", "라러로루");
        calloutMap.put("ㅁ", "마머모무");
        calloutMap.put("ㅂ", "바버보부");
        calloutMap.put("ㅅ", "사서소수");
        calloutMap.put("ㅇ", "아어오우");
        calloutMap.put("ㅈ", "자저조주");
        calloutMap.put("ㅊ", "차처초추");
        calloutMap.put("ㅋ", "카커코쿠");
        calloutMap.put("ㅌ", "타터토투");
        calloutMap.put("ㅍ", "파퍼포푸");
        calloutMap.put("ㅎ", "하허호후");
        // Each vowel is paired with ㄱ, ㄴ and ㄷ, so ㅏ gives 가나다.
        calloutMap.put("ㅏ", "가나다");
        calloutMap.put("ㅑ", "갸냐댜");
        calloutMap.put("ㅓ", "거너더");
        calloutMap.put("ㅕ", "겨녀뎌");
        calloutMap.put("ㅗ", "고노도");
        calloutMap.put("ㅛ", "교뇨됴");
        calloutMap.put("ㅜ", "구누두");
        calloutMap.put("ㅠ", "규뉴듀");
        calloutMap.put("ㅡ", "그느드");
        calloutMap.put("ㅣ", "기니디");
    }

    /**
     * Both fields are set once; english is whatever map holds for korean at construction, or null
     * when the character has no entry.
     */
    private final String korean;
    private final String english;

    /**
     * Expects one character, as Book.extractLearnedLetters passes; every key in map is a single
     * character, so a longer string finds no key.
     */
    public Letter(String korean) {
        this.korean = korean;
        this.english = map.get(korean);
    }

    public String InKorean() {
        return korean;
    }
    public String InEnglish() {
        return english;
    }
    /**
     * Drops the consonant prefix from the key: "cha" gives "a" and "ger" gives "er". A key
     * starting with "ch" loses two characters, any other key loses one.
     */
    public String getVowel() {
        return (english.startsWith("ch")) ? english.substring(2) : english.substring(1);
    }
    /**
     * Complement of getVowel: "cha" gives "ch" and "ger" gives "g", so the two halves joined
     * rebuild the key.
     */
    public String getConsonant() {
        return (english.startsWith("ch")) ? english.substring(0, 2) : english.substring(0, 1);
    }
    /**
     * Returns null for any character that has no entry in calloutMap.
     */
    public String getAlphabetCallout() { return calloutMap.get(korean); }
    /**
     * Looks up the caption for the key passed in, not for this letter's own key; "ger" gives
     * 거(geo), while keys with no entry, such as "do1" or "gya", give null.
     */
    public String getSubtitle(String english) {
        return subtitleMap.get(english);
    }

    static {
        // Keys use the spelling of map's values, so a letter's InEnglish result finds its caption:
        // 거 maps to "ger" and "ger" to 거(geo). The lone-letter keys here lack the leading '0' that
        // map gives lone letters.
        subtitleMap = new HashMap<String, String>();

        // Consonant captions; the r entry shows both the l and r readings.
        subtitleMap.put("g", "ㄱ(g)");
        subtitleMap.put("n", "ㄴ(n)");
        subtitleMap.put("d", "ㄷ(d)");
        subtitleMap.put("r", "ㄹ(l/r)");
        subtitleMap.put("m", "ㅁ(m)");
        subtitleMap.put("b", "ㅂ(b)");
        subtitleMap.put("s", "ㅅ(s)");
        subtitleMap.put("j", "ㅈ(j)");
        subtitleMap.put("ch", "ㅊ(ch)");
        subtitleMap.put("k", "ㅋ(k)");
        subtitleMap.put("t", "ㅌ(t)");
        subtitleMap.put("p", "ㅍ(p)");
        subtitleMap.put("h", "ㅎ(h)");

        // Only four vowel keys get captions, and the key er is shown as eo.
        subtitleMap.put("a", "ㅏ(a)");
        subtitleMap.put("er", "ㅓ(eo)");
        subtitleMap.put("o", "ㅗ(o)");
        subtitleMap.put("u", "ㅜ(u)");

        // Syllable keys are a consonant key followed by a or er, plus go, gu, no and nu, so each
        // caption pairs a syllable with its reading.
        subtitleMap.put("ga", "가(ga)");
        subtitleMap.put("ger", "거(geo)");
        subtitleMap.put("go", "고(go)");
        subtitleMap.put("gu", "구(gu)");
        subtitleMap.put("na", "나(na)");
        subtitleMap.put("ner", "너(neo)");
        subtitleMap.put("no", "노(no)");
        subtitleMap.put("nu", "누(nu)");
        subtitleMap.put("da", "다(da)");
        subtitleMap.put("der", "더(deo)");
        subtitleMap.put("ra", "라(la/ra)");
        subtitleMap.put("rer", "러(leo/reo)");
        subtitleMap.put("ma", "마(ma)");
        subtitleMap.put("mer", "머(meo)");
        subtitleMap.put("ba", "바(ba)");
        subtitleMap.put("ber", "버(beo)");
        subtitleMap.put("sa", "사(sa)");
        subtitleMap.put("ser", "서(seo)");
        subtitleMap.put("ja", "자(ja)");
        subtitleMap.put("jer", "저(jeo)");
        subtitleMap.put("cha", "차(cha)");
        subtitleMap.put("cher", "처(cheo)");
        subtitleMap.put("ka", "카(ka)");
        subtitleMap.put("ker", "커(keo)");
        subtitleMap.put("ta", "타(ta)");
        subtitleMap.put("ter", "터(teo)");
        subtitleMap.put("pa", "파(pa)");
        subtitleMap.put("per", "퍼(peo)");
        subtitleMap.put("ha", "하(ha)");
        subtitleMap.put("her", "허(heo)");
    }

    // Korean syllable or letter to its romanized key
    static Map<String, String> map = new HashMap<String, String>();

    static {
        // The vowel ㅓ is spelled er and ㅡ eu throughout, so 거 becomes ger and 그 becomes geu.
        map.put("가", "ga"); map.put("나", "na"); map.put("거", "ger"); map.put("너", "ner");
        map.put("고", "go"); map.put("노", "no"); map.put("구", "gu"); map.put("누", "nu");
        map.put("다", "da"); map.put("라", "ra"); map.put("더", "der"); map.put("러", "rer");
        map.put("도", "do1"); map.put("로", "ro"); map.put("두", "du"); map.put("루", "ru");
        map.put("마", "ma"); map.put("바", "ba"); map.put("사", "sa"); map.put("머", "mer");
        map.put("버", "ber"); map.put("서", "ser"); map.put("모", "mo"); map.put("보", "bo");
        map.put("소", "so"); map.put("무", "mu"); map.put("부", "bu"); map.put("수", "su");
        map.put("그", "geu"); map.put("느", "neu"); map.put("디", "di"); map.put("리", "ri");
        map.put("미", "mi"); map.put("비", "bi"); map.put("시", "si"); map.put("이", "i");
        map.put("자", "ja"); map.put("차", "cha"); map.put("카", "ka"); map.put("저", "jer");
        map.put("처", "cher"); map.put("커", "ker"); map.put("조", "jo"); map.put("초", "cho");
        map.put("코", "ko"); map.put("주", "ju"); map.put("추", "chu"); map.put("쿠", "ku");
        map.put("즈", "jeu"); map.put("츠", "cheu"); map.put("크", "keu"); map.put("지", "ji");
        map.put("치", "chi"); map.put("키", "ki"); map.put("파", "pa"); map.put("하", "ha");
        map.put("퍼", "per"); map.put("허", "her"); map.put("포", "po"); map.put("호", "ho");
        map.put("푸", "pu"); map.put("후", "hu"); map.put("프", "peu"); map.put("흐", "heu");
        map.put("피", "pi"); map.put("히", "hi"); map.put("야", "ya"); map.put("여", "yer");
        map.put("요", "yo"); map.put("유", "yu"); map.put("아", "a"); map.put("어", "er");
        map.put("오", "o"); map.put("우", "u"); map.put("으", "eu"); map.put("갸", "gya");
        map.put("겨", "gyer"); map.put("교", "gyo"); map.put("규", "gyu"); map.put("냐", "nya");
        map.put("녀", "nyer"); map.put("뇨", "nyo"); map.put("뉴", "nyu"); map.put("댜", "dya");
        map.put("뎌", "dyer"); map.put("됴", "dyo"); map.put("듀", "dyu");
        // A final consonant is appended to the open syllable's key: 가 is ga, 각 is gag and 강 is
        // gang, and a final ㄹ is written r, as in 갈 to gar.
        map.put("각", "gag"); map.put("난", "nan"); map.put("간", "gan"); map.put("낙", "nag");
        map.put("갇", "gad"); map.put("갈", "gar"); map.put("감", "gam"); map.put("갑", "gab");
        map.put("갓", "gas"); map.put("강", "gang"); map.put("악", "ag"); map.put("안", "an");
        map.put("앋", "ad"); map.put("알", "ar"); map.put("암", "am"); map.put("압", "ab");
        map.put("앗", "as"); map.put("남", "nam"); map.put("납", "nab"); map.put("낫", "nas");
        map.put("담", "dam"); map.put("답", "dab"); map.put("닷", "das"); map.put("앙", "ang");
        map.put("엉", "erng"); map.put("겅", "gerng"); map.put("옹", "ong"); map.put("농", "nong");
        map.put("웅", "ung"); map.put("눙", "nung"); map.put("양", "yang"); map.put("쟝", "jyang");
        map.put("영", "yerng"); map.put("졍", "jyerng"); map.put("용", "yong"); map.put("춍", "chyong");
        // Compound vowels get joined spellings, for example 애 is ai and 와 is oa.
        map.put("융", "yung"); map.put("츙", "chyung"); map.put("애", "ai"); map.put("얘", "yai");
        map.put("에", "e"); map.put("예", "ye"); map.put("와", "oa"); map.put("의", "eui");
        map.put("워", "uer"); map.put("외", "oi"); map.put("왜", "oai"); map.put("웨", "ueri");
        // Doubled consonants double their letter, so 까 is gga and 싸 is ssa.
        map.put("투", "tu"); map.put("까", "gga"); map.put("따", "dda"); map.put("빠", "bba");
        map.put("싸", "ssa"); map.put("짜", "jja"); map.put("타", "ta"); map.put("터", "ter");
        map.put("토", "to"); map.put("트", "teu"); map.put("티", "ti"); map.put("니", "ni");
        map.put("스", "seu"); map.put("브", "beu"); map.put("쁘", "bbeu"); map.put("띠", "ddi");
        map.put("쪼", "jjo"); map.put("드", "deu"); map.put("르", "reu"); map.put("기", "gi");
        map.put("쯔", "jjeu"); map.put("박", "bag"); map.put("닥", "dag"); map.put("넛", "ners");
        map.put("총", "chong"); map.put("상", "sang"); map.put("블", "beur"); map.put("인", "in");
        map.put("셔", "syer"); map.put("튜", "tyu"); map.put("신", "sin"); map.put("골", "gor");
        map.put("릴", "rir"); map.put("럼", "rerm"); map.put("갤", "gail"); map.put("벤", "ben");
        map.put("윙", "uing");

        // Lone consonants and vowels are marked with a leading '0'.
        map.put("ㄱ", "0g"); map.put("ㄴ", "0n"); map.put("ㄷ", "0d"); map.put("ㄹ", "0r");
        map.put("ㅁ", "0m"); map.put("ㅂ", "0b"); map.put("ㅅ", "0s"); map.put("ㅇ", "0ng");
        map.put("ㅈ", "0j"); map.put("ㅊ", "0ch"); map.put("ㅋ", "0k"); map.put("ㅌ", "0t");
        map.put("ㅍ", "0p"); map.put("ㅎ", "0h");
        map.put("ㅏ", "0a"); map.put("ㅑ", "0ya"); map.put("ㅓ", "0er"); map.put("ㅕ", "0yer");
        map.put("ㅗ", "0o"); map.put("ㅛ", "0yo"); map.put("ㅜ", "0u"); map.put("ㅠ", "0yu");
        // From 찌 onward the entries are ordinary syllables again, without the '0' mark.
        map.put("ㅡ", "0eu"); map.put("ㅣ", "0i"); map.put("찌","jji"); map.put("씨","ssi");
        map.put("얼", "erl"); map.put("또", "ddo"); map.put("꾜", "ggo"); map.put("뮤", "my");
        map.put("쥬", "jyu"); map.put("욕", "yog"); map.put("진", "jin"); map.put("런", "rern");
        map.put("던", "dern"); map.put("즐", "jeur"); map.put("럭", "rerg"); map.put("플", "peur");
        map.put("빔", "bim"); map.put("밥", "bab"); map.put("불", "bur"); map.put("컴", "kerm");
        map.put("퓨", "pyu"); map.put("김", "gim"); map.put("컵", "kerb"); map.put("망", "mang");
        map.put("샹", "syang"); map.put("송", "song"); map.put("잉", "ing"); map.put("싱", "sing");
        map.put("폴", "por"); map.put("빌", "bir"); map.put("딩", "ding"); map.put("일", "ir");
        map.put("테", "teri"); map.put("발", "bar"); map.put("렌", "rerin"); map.put("멕", "merig");
        map.put("캥", "kaing"); map.put("펫", "peris"); map.put("위", "ui"); map.put("태", "tai");
        map.put("권", "guern"); map.put("완", "oan"); map.put("펭", "pering"); map.put("귄", "guin");
    }
}
