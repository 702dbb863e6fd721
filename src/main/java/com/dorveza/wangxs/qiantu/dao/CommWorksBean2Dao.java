/*
 * Maps CommWorksBean2 objects to rows of the COMM_WORKS_BEAN2 SQLite table and back, as a greenDAO
 * AbstractDao keyed by the nullable Long id. The Properties ordinals, the column list in
 * createTable, the 1-based bind indexes in both bindValues overloads and the 0-based cursor
 * offsets in readEntity all follow one column order. Any new or moved field must be changed in all
 * of these places together. On insert, the base class binds the entity with bindValues, and the
 * row id SQLite returns is written back through updateKeyAfterInsert. On load, readKey and
 * readEntity rebuild objects from a cursor starting at a given column offset.
 */
package com.dorveza.wangxs.qiantu.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorveza.wangxs.qiantu.bean.CommWorksBean2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COMM_WORKS_BEAN2".
*/
public class CommWorksBean2Dao extends AbstractDao<CommWorksBean2, Long> {

    /**
     * The same table name is also written out as a literal in createTable and dropTable, so a
     * rename has to touch all three.
     */
    public static final String TABLENAME = "COMM_WORKS_BEAN2";

    /**
     * Properties of entity CommWorksBean2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the column ordinal, the Java type, the entity field name, whether it
         * is the primary key, and the SQL column name. Id is the only one flagged as key, and it
         * maps to SQLite's conventional "_id" column rather than an upper-case name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property TypeText = new Property(2, String.class, "typeText", false, "TYPE_TEXT");
        /**
         * Java booleans have no SQLite type, so IsDrafts and IsSelect are stored in INTEGER NOT
         * NULL columns as 1 or 0.
         */
        public final static Property IsDrafts = new Property(3, boolean.class, "isDrafts", false, "IS_DRAFTS");
        public final static Property IsSelect = new Property(4, boolean.class, "isSelect", false, "IS_SELECT");
        /**
         * Cover_width and Cover_height are kept as TEXT. Comparisons or ORDER BY on them therefore
         * work on strings: "100" sorts before "90".
         */
        public final static Property Cover_width = new Property(5, String.class, "cover_width", false, "COVER_WIDTH");
        public final static Property Text = new Property(6, String.class, "text", false, "TEXT");
        public final static Property Start_date = new Property(7, String.class, "start_date", false, "START_DATE");
        public final static Property Create_date = new Property(8, String.class, "create_date", false, "CREATE_DATE");
        public final static Property End_date = new Property(9, String.class, "end_date", false, "END_DATE");
        public final static Property Cover_height = new Property(10, String.class, "cover_height", false, "COVER_HEIGHT");
        public final static Property Createtime = new Property(11, String.class, "createtime", false, "CREATETIME");
        public final static Property Longitude = new Property(12, String.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(13, String.class, "latitude", false, "LATITUDE");
        public final static Property Termini = new Property(14, String.class, "termini", false, "TERMINI");
        public final static Property Next_id = new Property(15, String.class, "next_id", false, "NEXT_ID");
        public final static Property Title = new Property(16, String.class, "title", false, "TITLE");
        /**
         * User_id is a boxed Long, unlike the counters below. It may be null, and a null leaves
         * the column NULL.
         */
        public final static Property User_id = new Property(17, Long.class, "user_id", false, "USER_ID");
        public final static Property Cover_image = new Property(18, String.class, "cover_image", false, "COVER_IMAGE");
        public final static Property Mddname = new Property(19, String.class, "mddname", false, "MDDNAME");
        public final static Property Days = new Property(20, String.class, "days", false, "DAYS");
        /**
         * Cost is a primitive double in a REAL NOT NULL column, so it is always written and read
         * without a null check.
         */
        public final static Property Cost = new Property(21, double.class, "cost", false, "COST");
        public final static Property Address = new Property(22, String.class, "address", false, "ADDRESS");
        /**
         * The int counters from here on are primitives in NOT NULL columns and are always bound.
         */
        public final static Property Collect_num = new Property(23, int.class, "collect_num", false, "COLLECT_NUM");
        public final static Property Share_num = new Property(24, int.class, "share_num", false, "SHARE_NUM");
        public final static Property Praise_num = new Property(25, int.class, "praise_num", false, "PRAISE_NUM");
        public final static Property Comm_num = new Property(26, int.class, "comm_num", false, "COMM_NUM");
        public final static Property Nickname = new Property(27, String.class, "nickname", false, "NICKNAME");
        public final static Property Interval_days = new Property(28, String.class, "interval_days", false, "INTERVAL_DAYS");
        public final static Property Avatar = new Property(29, String.class, "avatar", false, "AVATAR");
        /**
         * Brows_num is a String in a TEXT column, unlike the other counters, so it is nullable and
         * compares as text.
         */
        public final static Property Brows_num = new Property(30, String.class, "brows_num", false, "BROWS_NUM");
        public final static Property Classify = new Property(31, int.class, "classify", false, "CLASSIFY");
        public final static Property Image_count = new Property(32, int.class, "image_count", false, "IMAGE_COUNT");
        public final static Property Image_num = new Property(33, int.class, "image_num", false, "IMAGE_NUM");
        public final static Property Has_collect = new Property(34, int.class, "has_collect", false, "HAS_COLLECT");
        public final static Property Has_praise = new Property(35, int.class, "has_praise", false, "HAS_PRAISE");
        public final static Property Has_follow = new Property(36, int.class, "has_follow", false, "HAS_FOLLOW");
    }


    /**
     * Builds the DAO from its config alone, with no owning session.
     */
    public CommWorksBean2Dao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This is the constructor DaoSession uses, passing itself as the owning session.
     */
    public CommWorksBean2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the index statements get "IF NOT EXISTS ", so
        // calling this on a database that already has them does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are created in ordinal order. For example, cost is Property ordinal 21, the 22nd
        // column, bind index 22 in bindValues and cursor offset+21 in readEntity. The
        // primitive-backed columns are NOT NULL, matching the unconditional binds. After the
        // table, a unique index on "_id" in descending order is created, reusing the same IF NOT
        // EXISTS prefix.
        db.execSQL("CREATE TABLE " + constraint + "\"COMM_WORKS_BEAN2\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"TYPE_TEXT\" TEXT," + // 2: typeText
                "\"IS_DRAFTS\" INTEGER NOT NULL ," + // 3: isDrafts
                "\"IS_SELECT\" INTEGER NOT NULL ," + // 4: isSelect
                "\"COVER_WIDTH\" TEXT," + // 5: cover_width
                "\"TEXT\" TEXT," + // 6: text
                "\"START_DATE\" TEXT," + // 7: start_date
                "\"CREATE_DATE\" TEXT," + // 8: create_date
                "\"END_DATE\" TEXT," + // 9: end_date
                "\"COVER_HEIGHT\" TEXT," + // 10: cover_height
                "\"CREATETIME\" TEXT," + // 11: createtime
                "\"LONGITUDE\" TEXT," + // 12: longitude
                "\"LATITUDE\" TEXT," + // 13: latitude
                "\"TERMINI\" TEXT," + // 14: termini
                "\"NEXT_ID\" TEXT," + // 15: next_id
                "\"TITLE\" TEXT," + // 16: title
                "\"USER_ID\" INTEGER," + // 17: user_id
                "\"COVER_IMAGE\" TEXT," + // 18: cover_image
                "\"MDDNAME\" TEXT," + // 19: mddname
                "\"DAYS\" TEXT," + // 20: days
                "\"COST\" REAL NOT NULL ," + // 21: cost
                "\"ADDRESS\" TEXT," + // 22: address
                "\"COLLECT_NUM\" INTEGER NOT NULL ," + // 23: collect_num
                "\"SHARE_NUM\" INTEGER NOT NULL ," + // 24: share_num
                "\"PRAISE_NUM\" INTEGER NOT NULL ," + // 25: praise_num
                "\"COMM_NUM\" INTEGER NOT NULL ," + // 26: comm_num
                "\"NICKNAME\" TEXT," + // 27: nickname
                "\"INTERVAL_DAYS\" TEXT," + // 28: interval_days
                "\"AVATAR\" TEXT," + // 29: avatar
                "\"BROWS_NUM\" TEXT," + // 30: brows_num
                "\"CLASSIFY\" INTEGER NOT NULL ," + // 31: classify
                "\"IMAGE_COUNT\" INTEGER NOT NULL ," + // 32: image_count
                "\"IMAGE_NUM\" INTEGER NOT NULL ," + // 33: image_num
                "\"HAS_COLLECT\" INTEGER NOT NULL ," + // 34: has_collect
                "\"HAS_PRAISE\" INTEGER NOT NULL ," + // 35: has_praise
                "\"HAS_FOLLOW\" INTEGER NOT NULL );"); // 36: has_follow
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_COMM_WORKS_BEAN2__id_DESC" +
                " ON \"COMM_WORKS_BEAN2\"" +
                " (\"_id\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes its index in SQLite. With ifExists false, a missing
        // table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMM_WORKS_BEAN2\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity through greenDAO's Database
     * abstraction. Bind positions are 1-based, so each field goes to its Property ordinal plus
     * one. This overload and the SQLiteStatement one below must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CommWorksBean2 entity) {
        // Statements are reused across rows, and nullable fields are skipped rather than bound.
        // Clearing first makes every skipped position NULL; without it, a previous entity's value
        // would be written in its place.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves position 1 NULL. On insert, that lets the INTEGER PRIMARY KEY
        // AUTOINCREMENT column assign the next id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String typeText = entity.getTypeText();
        if (typeText != null) {
            stmt.bindString(3, typeText);
        }
        // Booleans become 1L or 0L; readEntity treats any non-zero value as true.
        stmt.bindLong(4, entity.getIsDrafts() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsSelect() ? 1L: 0L);
 
        String cover_width = entity.getCover_width();
        if (cover_width != null) {
            stmt.bindString(6, cover_width);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(7, text);
        }
 
        String start_date = entity.getStart_date();
        if (start_date != null) {
            stmt.bindString(8, start_date);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(9, create_date);
        }
 
        String end_date = entity.getEnd_date();
        if (end_date != null) {
            stmt.bindString(10, end_date);
        }
 
        String cover_height = entity.getCover_height();
        if (cover_height != null) {
            stmt.bindString(11, cover_height);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(12, createtime);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(13, longitude);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(14, latitude);
        }
 
        String termini = entity.getTermini();
        if (termini != null) {
            stmt.bindString(15, termini);
        }
 
        String next_id = entity.getNext_id();
        if (next_id != null) {
            stmt.bindString(16, next_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(17, title);
        }
 
        Long user_id = entity.getUser_id();
        // A null user_id is left unbound and stored as NULL.
        if (user_id != null) {
            stmt.bindLong(18, user_id);
        }
 
        String cover_image = entity.getCover_image();
        if (cover_image != null) {
            stmt.bindString(19, cover_image);
        }
 
        String mddname = entity.getMddname();
        if (mddname != null) {
            stmt.bindString(20, mddname);
        }
 
        String days = entity.getDays();
        if (days != null) {
            stmt.bindString(21, days);
        }
        // cost is a primitive double, so it is bound every time and never NULL.
        stmt.bindDouble(22, entity.getCost());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(23, address);
        }
        // The four counters are primitive ints, widened to long for bindLong and always written.
        stmt.bindLong(24, entity.getCollect_num());
        stmt.bindLong(25, entity.getShare_num());
        stmt.bindLong(26, entity.getPraise_num());
        stmt.bindLong(27, entity.getComm_num());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(28, nickname);
        }
 
        String interval_days = entity.getInterval_days();
        if (interval_days != null) {
            stmt.bindString(29, interval_days);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(30, avatar);
        }
 
        String brows_num = entity.getBrows_num();
        if (brows_num != null) {
            stmt.bindString(31, brows_num);
        }
        stmt.bindLong(32, entity.getClassify());
        stmt.bindLong(33, entity.getImage_count());
        stmt.bindLong(34, entity.getImage_num());
        stmt.bindLong(35, entity.getHas_collect());
        stmt.bindLong(36, entity.getHas_praise());
        // Position 37 is the last of the 37 columns, matching has_follow at ordinal 36.
        stmt.bindLong(37, entity.getHas_follow());
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement. The base
     * class picks whichever matches the underlying database, so the two must bind identical
     * positions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CommWorksBean2 entity) {
        // Clearing is needed for the same reason as above: skipped nullable fields must end up
        // NULL, not keep the previous row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String typeText = entity.getTypeText();
        if (typeText != null) {
            stmt.bindString(3, typeText);
        }
        stmt.bindLong(4, entity.getIsDrafts() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsSelect() ? 1L: 0L);
 
        String cover_width = entity.getCover_width();
        if (cover_width != null) {
            stmt.bindString(6, cover_width);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(7, text);
        }
 
        String start_date = entity.getStart_date();
        if (start_date != null) {
            stmt.bindString(8, start_date);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(9, create_date);
        }
 
        String end_date = entity.getEnd_date();
        if (end_date != null) {
            stmt.bindString(10, end_date);
        }
 
        String cover_height = entity.getCover_height();
        if (cover_height != null) {
            stmt.bindString(11, cover_height);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(12, createtime);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(13, longitude);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(14, latitude);
        }
 
        String termini = entity.getTermini();
        if (termini != null) {
            stmt.bindString(15, termini);
        }
 
        String next_id = entity.getNext_id();
        if (next_id != null) {
            stmt.bindString(16, next_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(17, title);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(18, user_id);
        }
 
        String cover_image = entity.getCover_image();
        if (cover_image != null) {
            stmt.bindString(19, cover_image);
        }
 
        String mddname = entity.getMddname();
        if (mddname != null) {
            stmt.bindString(20, mddname);
        }
 
        String days = entity.getDays();
        if (days != null) {
            stmt.bindString(21, days);
        }
        stmt.bindDouble(22, entity.getCost());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(23, address);
        }
        stmt.bindLong(24, entity.getCollect_num());
        stmt.bindLong(25, entity.getShare_num());
        stmt.bindLong(26, entity.getPraise_num());
        stmt.bindLong(27, entity.getComm_num());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(28, nickname);
        }
 
        String interval_days = entity.getInterval_days();
        if (interval_days != null) {
            stmt.bindString(29, interval_days);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(30, avatar);
        }
 
        String brows_num = entity.getBrows_num();
        if (brows_num != null) {
            stmt.bindString(31, brows_num);
        }
        stmt.bindLong(32, entity.getClassify());
        stmt.bindLong(33, entity.getImage_count());
        stmt.bindLong(34, entity.getImage_num());
        stmt.bindLong(35, entity.getHas_collect());
        stmt.bindLong(36, entity.getHas_praise());
        stmt.bindLong(37, entity.getHas_follow());
    }

    /**
     * Reads only the primary key, which is the first entity column. A NULL _id yields a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the same code works
        // when other tables' columns come first, as in joined queries.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a fresh entity from one cursor row through the all-fields constructor, in column
     * order. Nullable columns are checked with isNull first; boolean, double and int fields are
     * read directly, relying on their NOT NULL columns.
     */
    @Override
    public CommWorksBean2 readEntity(Cursor cursor, int offset) {
        // Argument order must match the constructor's parameter order exactly. Booleans are
        // decoded as getShort(...) != 0, so a stored 1, or any other non-zero value, gives true.
        CommWorksBean2 entity = new CommWorksBean2( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // typeText
            cursor.getShort(offset + 3) != 0, // isDrafts
            cursor.getShort(offset + 4) != 0, // isSelect
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cover_width
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // text
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // start_date
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // create_date
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // end_date
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // cover_height
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // createtime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // longitude
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // latitude
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // termini
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // next_id
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // title
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // user_id
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // cover_image
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // mddname
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // days
            cursor.getDouble(offset + 21), // cost
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // address
            cursor.getInt(offset + 23), // collect_num
            cursor.getInt(offset + 24), // share_num
            cursor.getInt(offset + 25), // praise_num
            cursor.getInt(offset + 26), // comm_num
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // nickname
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // interval_days
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // avatar
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // brows_num
            cursor.getInt(offset + 31), // classify
            cursor.getInt(offset + 32), // image_count
            cursor.getInt(offset + 33), // image_num
            cursor.getInt(offset + 34), // has_collect
            cursor.getInt(offset + 35), // has_praise
            cursor.getInt(offset + 36) // has_follow
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor row instead of allocating a new
     * one. The column-to-offset mapping is the same as in the constructor-based overload above.
     */
    @Override
    public void readEntity(Cursor cursor, CommWorksBean2 entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTypeText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // As in the other readEntity, any non-zero short reads as true.
        entity.setIsDrafts(cursor.getShort(offset + 3) != 0);
        entity.setIsSelect(cursor.getShort(offset + 4) != 0);
        entity.setCover_width(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setText(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStart_date(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreate_date(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEnd_date(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCover_height(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreatetime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLongitude(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLatitude(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTermini(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setNext_id(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTitle(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUser_id(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setCover_image(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setMddname(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDays(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // cost and the int fields below are read without an isNull check, relying on their NOT
        // NULL columns.
        entity.setCost(cursor.getDouble(offset + 21));
        entity.setAddress(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCollect_num(cursor.getInt(offset + 23));
        entity.setShare_num(cursor.getInt(offset + 24));
        entity.setPraise_num(cursor.getInt(offset + 25));
        entity.setComm_num(cursor.getInt(offset + 26));
        entity.setNickname(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setInterval_days(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setAvatar(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setBrows_num(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setClassify(cursor.getInt(offset + 31));
        entity.setImage_count(cursor.getInt(offset + 32));
        entity.setImage_num(cursor.getInt(offset + 33));
        entity.setHas_collect(cursor.getInt(offset + 34));
        entity.setHas_praise(cursor.getInt(offset + 35));
        entity.setHas_follow(cursor.getInt(offset + 36));
     }
    
    /**
     * Runs after an insert. The generated row id is written into the entity and returned as its
     * key. Since "_id" is an INTEGER PRIMARY KEY, it is SQLite's rowid, so the two values are the
     * same.
     */
    @Override
    protected final Long updateKeyAfterInsert(CommWorksBean2 entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity instead of dereferencing it; otherwise returns the id, which
     * may itself be null before insert.
     */
    @Override
    public Long getKey(CommWorksBean2 entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An entity counts as keyed only when its id is non-null. greenDAO's save() uses this to
     * choose between update and insert.
     */
    @Override    
    public boolean hasKey(CommWorksBean2 entity) {
        return entity.getId() != null;
    }

    /**
     * Tells the base class that rows of this table may be updated in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
