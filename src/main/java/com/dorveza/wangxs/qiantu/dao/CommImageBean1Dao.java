/*
 * Maps CommImageBean1 objects to rows of table COMM_IMAGE_BEAN1 for greenDAO. Properties describes
 * the eleven columns by ordinal. createTable and dropTable manage the schema, bindValues writes an
 * entity into a statement, and the readEntity methods read one back from a cursor. All of them
 * share one column order, 0 to 10. The id is an autoincrement key that SQLite assigns on insert
 * and that updateKeyAfterInsert copies back. Adding or moving a field means changing that order in
 * every method at once.
 */
package com.dorveza.wangxs.qiantu.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorveza.wangxs.qiantu.bean.main.CommImageBean1;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COMM_IMAGE_BEAN1".
*/
public class CommImageBean1Dao extends AbstractDao<CommImageBean1, Long> {

    public static final String TABLENAME = "COMM_IMAGE_BEAN1";

    /**
     * Properties of entity CommImageBean1.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal that the cursor offsets rely on. Only Id is the
         * primary key, and it is stored in column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A primitive type, so the column is NOT NULL and the readers never check it for null.
         */
        public final static Property Bean2Id = new Property(1, long.class, "bean2Id", false, "BEAN2_ID");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Mid = new Property(3, String.class, "mid", false, "MID");
        public final static Property Image = new Property(4, String.class, "image", false, "IMAGE");
        /**
         * Width and height are primitive ints as well, stored NOT NULL and read without null
         * checks.
         */
        public final static Property Width = new Property(5, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(6, int.class, "height", false, "HEIGHT");
        public final static Property Text = new Property(7, String.class, "text", false, "TEXT");
        public final static Property Address = new Property(8, String.class, "address", false, "ADDRESS");
        public final static Property Latitude = new Property(9, String.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(10, String.class, "longitude", false, "LONGITUDE");
    }


    public CommImageBean1Dao(DaoConfig config) {
        super(config);
    }
    
    public CommImageBean1Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so creating the table on a database that already has it
        // does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMM_IMAGE_BEAN1\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BEAN2_ID\" INTEGER NOT NULL ," + // 1: bean2Id
                "\"TYPE\" TEXT," + // 2: type
                "\"MID\" TEXT," + // 3: mid
                "\"IMAGE\" TEXT," + // 4: image
                "\"WIDTH\" INTEGER NOT NULL ," + // 5: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 6: height
                "\"TEXT\" TEXT," + // 7: text
                "\"ADDRESS\" TEXT," + // 8: address
                "\"LATITUDE\" TEXT," + // 9: latitude
                "\"LONGITUDE\" TEXT);"); // 10: longitude
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMM_IMAGE_BEAN1\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommImageBean1 entity) {
        // Bindings are cleared first because statements are reused; a null field is then left
        // unbound and stays SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves position 1 unbound, so an insert gets NULL and SQLite assigns the
            // next rowid. Bind positions are 1-based, one above the property ordinal; for example,
            // type is property 2 and bind index 3.
            stmt.bindLong(1, id);
        }
 
        // Primitive fields are always bound, so a width of 0 is stored as 0 rather than NULL.
        stmt.bindLong(2, entity.getBean2Id());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(4, mid);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }
 
        stmt.bindLong(6, entity.getWidth());
 
        stmt.bindLong(7, entity.getHeight());
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(8, text);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(9, address);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(10, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(11, longitude);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommImageBean1 entity) {
        // Binds index for index exactly as the DatabaseStatement version above, but for the
        // platform SQLiteStatement; the two must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getBean2Id());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(4, mid);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }
 
        stmt.bindLong(6, entity.getWidth());
 
        stmt.bindLong(7, entity.getHeight());
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(8, text);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(9, address);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(10, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(11, longitude);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column at the given offset; a NULL id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CommImageBean1 readEntity(Cursor cursor, int offset) {
        // Cursor columns are 0-based from offset, so property n is read at offset + n; for
        // example, with offset 0, image is column 4. The argument order must match
        // CommImageBean1's constructor.
        CommImageBean1 entity = new CommImageBean1( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // bean2Id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // image
            cursor.getInt(offset + 5), // width
            cursor.getInt(offset + 6), // height
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // text
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // address
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // latitude
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // longitude
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CommImageBean1 entity, int offset) {
        // Refills an existing entity in place, using the same offsets as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBean2Id(cursor.getLong(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWidth(cursor.getInt(offset + 5));
        entity.setHeight(cursor.getInt(offset + 6));
        entity.setText(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAddress(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLatitude(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLongitude(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CommImageBean1 entity, long rowId) {
        // SQLite's rowid becomes the entity's id, so the object holds its key after insert without
        // being reloaded.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CommImageBean1 entity) {
        // A null entity gives null here rather than throwing, whereas hasKey dereferences its
        // argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommImageBean1 entity) {
        // An entity with no id is treated as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the framework write new values into existing entities of this type.
        return true;
    }
    
}
