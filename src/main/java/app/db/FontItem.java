package app.db;

// One row of TextDecoratorTable: a font (type 0) maps a-z, A-Z, 0-9 through content; a decorator
// (type 1) fills the <TEXT> template in content.
public final class FontItem {
    public int id;
    public boolean isLocked;
    public int type;
    public int isFav;
    public boolean isUnicode;
    public String content;
    public String startText;
    public String endText;
    public String appendChar;
    public String onRightChar;
    public String name;
}
