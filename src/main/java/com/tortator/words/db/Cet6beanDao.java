/*
 * Maps Cet6bean objects to rows of the CET6BEAN table for greenDAO. createTable and dropTable
 * define the schema, bindValues writes an entity into an insert or update statement, and the
 * readEntity methods rebuild one from a cursor. All of these share column positions: ordinal n in
 * Properties is cursor column offset + n and statement parameter n + 1, so a new column must be
 * added at the same place in each. The key is the nullable id, filled in from the row id after an
 * insert.
 */
package com.tortator.words.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tortator.words.bean.Cet6bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CET6BEAN": the words the user has flagged as learned or starred.
 */
public class Cet6beanDao extends AbstractDao<Cet6bean, Long> {

    public static final String TABLENAME = "CET6BEAN";

    /**
     * Properties of entity Cet6bean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is flagged as the primary key, stored in the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Num = new Property(1, int.class, "num", false, "NUM");
        public final static Property Words = new Property(2, String.class, "words", false, "WORDS");
        public final static Property Meaning = new Property(3, String.class, "meaning", false, "MEANING");
        public final static Property Lx = new Property(4, String.class, "lx", false, "LX");
        /**
         * SELECT is an SQL keyword, which is one reason every column name is written in double
         * quotes in the statements below.
         */
        public final static Property Select = new Property(5, int.class, "select", false, "SELECT");
        public final static Property Learn = new Property(6, int.class, "learn", false, "LEARN");
    }

    public Cet6beanDao(DaoConfig config) {
        super(config);
    }

    public Cet6beanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The primitive int fields map to NOT NULL columns and the String fields to plain TEXT,
        // matching the fields that readEntity checks for null.
        db.execSQL("CREATE TABLE " + constraint + "\"CET6BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NUM\" INTEGER NOT NULL ," + // 1: num
                "\"WORDS\" TEXT," + // 2: words
                "\"MEANING\" TEXT," + // 3: meaning
                "\"LX\" TEXT," + // 4: lx
                "\"SELECT\" INTEGER NOT NULL ," + // 5: select
                "\"LEARN\" INTEGER NOT NULL );"); // 6: learn
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CET6BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Cet6bean entity) {
        // Clearing first matters because null fields are skipped below. A parameter left unbound
        // is then NULL, instead of a value left over from the previous entity that used this
        // statement.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves the parameter NULL, so SQLite assigns the next AUTOINCREMENT key on
            // insert.
            stmt.bindLong(1, id);
        }
        // Parameter indexes start at 1, one above the cursor positions used when reading: num is
        // parameter 2 and cursor column offset + 1.
        stmt.bindLong(2, entity.getNum());
        String words = entity.getWords();
        if (words != null) {
            stmt.bindString(3, words);
        }
        String meaning = entity.getMeaning();
        if (meaning != null) {
            stmt.bindString(4, meaning);
        }
        String lx = entity.getLx();
        if (lx != null) {
            stmt.bindString(5, lx);
        }
        stmt.bindLong(6, entity.getSelect());
        stmt.bindLong(7, entity.getLearn());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Cet6bean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so the same code reads rows
        // whose columns do not begin at 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Cet6bean readEntity(Cursor cursor, int offset) {
        Cet6bean entity = new Cet6bean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // num
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // words
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // meaning
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lx
                cursor.getInt(offset + 5), // select
                cursor.getInt(offset + 6) // learn
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Cet6bean entity, int offset) {
        // Fills an existing object in place instead of building a new one; the column order
        // matches the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNum(cursor.getInt(offset + 1));
        entity.setWords(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMeaning(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLx(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSelect(cursor.getInt(offset + 5));
        entity.setLearn(cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(Cet6bean entity, long rowId) {
        // Writes the row id that SQLite returned back into the entity, so an entity inserted with
        // a null id has its key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Cet6bean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Cet6bean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
