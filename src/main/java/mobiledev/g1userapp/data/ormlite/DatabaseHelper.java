/*
 * Opens the app's SQLite database through OrmLite and maps six model classes to tables. The
 * framework calls onCreate when the database file is first made, and calls onUpgrade when
 * DATABASE_VERSION rises. The upgrade drops all six tables and rebuilds them, so every stored row
 * is lost. The getters create each DAO on first call and keep it in a field, so later calls reuse
 * the same object.
 */
package mobiledev.g1userapp.data.ormlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import mobiledev.g1userapp.domain.models.Area;
import mobiledev.g1userapp.domain.models.CarBrand;
import mobiledev.g1userapp.domain.models.CarType;
import mobiledev.g1userapp.domain.models.Municipality;
import mobiledev.g1userapp.domain.models.Province;
import mobiledev.g1userapp.domain.models.Section;

/**
 * The local database of the places and cars the server sends at start-up. The models declare no
 * id field, so each DAO's id type is left open.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Tag for the log lines written when building or dropping the tables fails.
     */
    private String TAG = DatabaseHelper.class.getSimpleName();

    private static final String DATABASE_NAME = "g1userapp.db";
    /**
     * Raising this number makes the helper call onUpgrade on an existing database, which wipes and
     * rebuilds every table.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Each DAO field stays null until its getter first runs, and afterwards holds that DAO for the
     * helper's lifetime.
     */
    private Dao<Province, ?> daoProvince;
    private Dao<Municipality, ?> daoMunicipality;
    private Dao<CarType, ?> daoCarType;
    private Dao<Area, ?> daoArea;
    private Dao<Section, ?> daoSection;
    private Dao<CarBrand, ?> daoCarBrand;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Each createTable issues a plain CREATE TABLE, so it relies on onCreate running only
            // for a new, empty database.
            TableUtils.createTable(connectionSource, Province.class);
            TableUtils.createTable(connectionSource, Municipality.class);
            TableUtils.createTable(connectionSource, CarType.class);
            TableUtils.createTable(connectionSource, Area.class);
            TableUtils.createTable(connectionSource, Section.class);
            TableUtils.createTable(connectionSource, CarBrand.class);
        } catch (SQLException e) {
            // onCreate cannot declare SQLException, so the error is logged and rethrown unchecked,
            // which makes opening the database fail.
            Log.e(TAG, "onCreate:" + e.getMessage());
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true argument tells OrmLite to ignore errors, so a table that is already missing
            // does not stop the others from being dropped.
            TableUtils.dropTable(connectionSource, Province.class, true);
            TableUtils.dropTable(connectionSource, Municipality.class, true);
            TableUtils.dropTable(connectionSource, CarType.class, true);
            TableUtils.dropTable(connectionSource, Area.class, true);
            TableUtils.dropTable(connectionSource, Section.class, true);
            TableUtils.dropTable(connectionSource, CarBrand.class, true);
            // Rebuilds the tables from the current model classes once all six are gone.
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            Log.e(TAG, "onUpgrade:" + e.getMessage());
            throw new RuntimeException(e);
        }
    }

    public Dao<Province, ?> getDaoProvince() throws SQLException {
        // Only on the first call does this ask OrmLite for the DAO; the other five getters follow
        // the same pattern.
        if (daoProvince == null) {
            daoProvince = getDao(Province.class);
        }
        return daoProvince;
    }

    public Dao<Municipality, ?> getDaoMunicipality() throws SQLException {
        if (daoMunicipality == null) {
            daoMunicipality = getDao(Municipality.class);
        }
        return daoMunicipality;
    }

    public Dao<CarType, ?> getDaoCarType() throws SQLException {
        if (daoCarType == null) {
            daoCarType = getDao(CarType.class);
        }
        return daoCarType;
    }

    public Dao<Area, ?> getDaoArea() throws SQLException {
        if (daoArea == null) {
            daoArea = getDao(Area.class);
        }
        return daoArea;
    }

    public Dao<Section, ?> getDaoSection() throws SQLException {
        if (daoSection == null) {
            daoSection = getDao(Section.class);
        }
        return daoSection;
    }

    public Dao<CarBrand, ?> getDaoCarBrand() throws SQLException {
        if (daoCarBrand == null) {
            daoCarBrand = getDao(CarBrand.class);
        }
        return daoCarBrand;
    }
}
