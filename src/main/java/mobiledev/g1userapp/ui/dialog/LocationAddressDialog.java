/*
 * Shows a dialog where the user picks a province, municipality and section from the local ORMLite
 * database and types a street address, filling one DestinationPoint that is handed to an
 * UpdateDataListCallback on submit. The spinners cascade: choosing a province reloads the
 * municipality spinner, and choosing a municipality reloads the section spinner, with each
 * listener writing names and uuids into DESTINATION_POINT. The uuid lookups depend on one another
 * through that shared object: getProvinceUuid stores the province uuid that getMunicipalityUuid
 * filters on, and getMunicipalityUuid stores the uuid that getSectionUuid filters on. Comparing
 * set_title with UtilInterface.GETPICKUP_POINT decides whether the dialog edits the pickup or the
 * drop point, and the booking held by AppSingleton supplies the starting selections and address.
 */
package mobiledev.g1userapp.ui.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.SelectArg;
import com.octo.android.robospice.SpiceManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import mobiledev.g1userapp.R;
import mobiledev.g1userapp.data.ormlite.DatabaseHelper;
import mobiledev.g1userapp.domain.callbacks.UpdateDataListCallback;
import mobiledev.g1userapp.domain.models.Area;
import mobiledev.g1userapp.domain.models.Booking;
import mobiledev.g1userapp.domain.models.Municipality;
import mobiledev.g1userapp.domain.models.Province;
import mobiledev.g1userapp.domain.models.Section;
import mobiledev.g1userapp.domain.models.trip.DestinationPoint;
import mobiledev.g1userapp.domain.robospice.RoboSpiceServiceCLIENT;
import mobiledev.g1userapp.ui.utilities.AppSingleton;
import mobiledev.g1userapp.ui.utilities.UtilInterface;
import mobiledev.g1userapp.ui.utilities.Validation;

/**
 * Built completely in the constructor; closing only hides it, so the same instance, with its
 * selections, can be shown again.
 */
public class LocationAddressDialog extends Dialog
{
    /**
     * Shown by the query methods while they read the database and dismissed when a query succeeds;
     * setSpinnerSectionSafe also dismisses it when no sections are found.
     */
    private ProgressDialog progressDialog;
    private Button btn_submit;
    private ArrayList<Province> province;
    private ArrayList<Municipality> municipality;
    private Spinner spinner_province, spinner_municipality, spinner_section;
    private EditText et_address;
    private String TAG = LocationAddressDialog.class.getSimpleName();
    private Context context;
    private Validation validation;
    /**
     * Last names taken from each spinner; selected_section is also read by the municipality
     * listener when it recomputes the section uuid.
     */
    private String selected_province = "";
    private String selected_municipal = "";
    private String selected_section = "";
    private String written_address = "";
    /**
     * Shown as the title and compared with UtilInterface.GETPICKUP_POINT to choose whether the
     * booking's pickup point or drop point prefills the fields; any other value means the drop
     * point.
     */
    private String set_title = "";


    private SpiceManager spiceManager = new SpiceManager(RoboSpiceServiceCLIENT.class);
    private UpdateDataListCallback updateDataListCallback;
    /**
     * The one object that every listener writes into and that the submit button passes on; the
     * callback receives this same instance on each submit.
     */
    private DestinationPoint DESTINATION_POINT = new DestinationPoint();

    public LocationAddressDialog(Context context, int themeResId, UpdateDataListCallback updateDataListCallback, String set_title) {
        super(context, themeResId);
        // The layout must be set before initObjects, since every findViewById there looks in it.
        setContentView(R.layout.dialog_location_address);
        this.context = context;
        this.validation = new Validation(context);
        this.updateDataListCallback = updateDataListCallback;
        this.set_title = set_title;
        initObjects();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initObjects()
    {
        // Created first because queryProvince, called a few lines below, shows it.
        progressDialog = new ProgressDialog(context);
        TextView tv_title = (TextView)findViewById(R.id.location_title);
        tv_title.setText(set_title);

        TextView tv_drop_icon_province = (TextView)findViewById(R.id.dropdown_icon_province);
        setFontAwesome(tv_drop_icon_province);

        TextView tv_drop_icon_municipal = (TextView)findViewById(R.id.dropdown_icon_municipal);
        setFontAwesome(tv_drop_icon_municipal);

        ImageView btn_x = (ImageView)findViewById(R.id.dialog_book_img_btn_x);
        btn_x.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Closing with the x sends nothing to the callback.
                closeDialog();
            }
        });

        spinner_province = (Spinner)findViewById(R.id.dash_bk_spinner_province);
        // The listener installed here uses spinner_municipality and, further on, btn_submit, both
        // looked up below; this order works because a Spinner reports its selection after layout,
        // not during setAdapter or setSelection.
        setSpinnerProvince(queryProvince());

        spinner_municipality = (Spinner)findViewById(R.id.dash_bk_spinner_municipality);

        spinner_section = (Spinner)findViewById(R.id.dash_bk_spinner_section);

        et_address = (EditText)findViewById(R.id.reg_ads_street);

        spinner_section = (Spinner)findViewById(R.id.dash_bk_spinner_section);

        btn_submit = (Button)findViewById(R.id.location_btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only the address is read at submit time; the province, municipality and section
                // fields were already written by the spinner listeners, so submit passes whatever
                // they last stored.
                DESTINATION_POINT.setAddress(et_address.getText().toString());
                updateDataListCallback.updateDataListCallback(DESTINATION_POINT);
                closeDialog();
            }
        });

        // Prefills the street field from the booking once the view has been found above.
        setAddress();
    }

    /**
     * Lists province names in the order of pro, so spinner positions match the query order, then
     * preselects the booking's province; when that name is missing, getItemPosition gives 0, which
     * is the first province in the default-first order from queryProvince.
     */
    private void setSpinnerProvince(final ArrayList<Province> pro)
    {
        final ArrayList<String> provinceList = new ArrayList<String>();
        for(int x =0; x < pro.size(); x++)
        {
            provinceList.add(pro.get(x).getProvince_name());
        }

        ArrayAdapter<String> provinceAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item_cars, provinceList);
        spinner_province.setAdapter(provinceAdapter);
        spinner_province.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                selected_province = spinner_province.getSelectedItem().toString();
                // queryMunicipality runs getProvinceUuid, which stores the province uuid in
                // DESTINATION_POINT before the municipality listener uses it in
                // getMunicipalityUuid.
                setSpinnerMunicipal(queryMunicipality(selected_province));
                DESTINATION_POINT.setProvince(selected_province);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });

        try
        {
            // A null booking or point throws NullPointerException here, which is caught, so the
            // spinner keeps its first entry.
            if(this.set_title.equals(UtilInterface.GETPICKUP_POINT))
            {
                Log.e(TAG, UtilInterface.GETPICKUP_POINT);
                spinner_province.setSelection(getItemPosition(provinceList, getBooking().getPickUpPoint().getProvince()));
            }
            else
            {
                spinner_province.setSelection(getItemPosition(provinceList, getBooking().getDropPoint().getProvince()));
            }
        }
        catch (NullPointerException exception_null)
        {
            //do nothing
        }
    }

    /**
     * Replaces the municipality adapter and listener on every province change; no municipality is
     * preselected from the booking, so the spinner starts at its first item.
     */
    private void setSpinnerMunicipal(final ArrayList<Municipality> mun)
    {
        //spinner data
        final ArrayList<String> municipalList = new ArrayList<String>();
        for(int x =0; x < mun.size(); x++)
        {
            municipalList.add(mun.get(x).getMunicipal_name());
        }

        ArrayAdapter<String> municipalityAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item_cars, municipalList);
        spinner_municipality.setAdapter(municipalityAdapter);
        spinner_municipality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                selected_municipal = spinner_municipality.getSelectedItem().toString();
                DESTINATION_POINT.setMunicipality(selected_municipal);
                // getMunicipalityUuid already stores the uuid in DESTINATION_POINT itself; this
                // setter writes the same value again.
                DESTINATION_POINT.setMunicipality_uuid(getMunicipalityUuid(selected_municipal));
                Log.i(TAG, "SELECTED MUNICIPALITY -- " + getMunicipalityUuid(selected_municipal));

                try
                {
                    // The section names come from every area of this municipality, so a
                    // municipality with several areas shows all their sections in one spinner.
                    setSpinnerSectionSafe(querySection(getMunicipalityUuid(selected_municipal)));
                    Log.i(TAG, "setSpinnerSectionSafe -- " + querySection(getMunicipalityUuid(selected_municipal)));
                }
                catch (NullPointerException ne)
                {
                    // A NullPointerException from the section steps is shown to the user and
                    // logged, and the listener then goes on to recompute the section uuid.
                    Toast.makeText(context, "Section field crashed! Please report immediately..", Toast.LENGTH_LONG).show();
                    Log.e(TAG, "setSpinnerSectionSafe -- Got errors");
                    ne.printStackTrace();
                }

                // getSectionUuid matches selected_section against the new municipality, so a name
                // carried over from an earlier municipality yields "" unless this municipality has
                // a section with the same name.
                DESTINATION_POINT.setSection_uuid(getSectionUuid(selected_section));
                Log.i(TAG, "Done in municipality");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
    }

    /**
     * Fills the section spinner from Section objects without the empty-list placeholder,
     * preselection or submit-button handling that setSpinnerSectionSafe adds, and its listener
     * stores only the uuid, not the section name.
     */
    private void setSpinnerSection(final ArrayList<Section> sec)
    {
        //spinner data
        final ArrayList<String> sectionList = new ArrayList<String>();
        for(int x =0; x < sec.size(); x++)
        {
            sectionList.add(sec.get(x).getSection_name());
        }

        ArrayAdapter<String> sectionAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item_cars, sectionList);
        spinner_section.setAdapter(sectionAdapter);
        spinner_section.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                selected_section = spinner_section.getSelectedItem().toString();
                DESTINATION_POINT.setSection_uuid(getSectionUuid(selected_section));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
    }

    /**
     * Takes the names from querySection(String), which returns an empty list rather than null on
     * failure, and turns the submit button on or off depending on whether any section exists.
     */
    private void setSpinnerSectionSafe(final ArrayList<String> section)
    {
        Log.i(TAG, "setSpinnerSections size -- " + section.size());
        if(section.size() > 0)
        {
            ArrayAdapter<String> sectionAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item_cars, section);
            spinner_section.setAdapter(sectionAdapter);
            spinner_section.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    Log.i(TAG, "SELECTED SECTION -- " + spinner_section.getSelectedItem().toString());
                    selected_section = spinner_section.getSelectedItem().toString();
                    // getSectionUuid narrows the name to the municipality uuid that the
                    // municipality listener stored, so that listener must have run first.
                    DESTINATION_POINT.setSection_uuid(getSectionUuid(selected_section));
                    DESTINATION_POINT.setSection_name(selected_section);
                    Log.i(TAG, "SELECTED SECTION -- " + getSectionUuid(selected_section).toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent)
                {
                }
            });

            try
            {
                // The booking's section name picks the position; with no match, or a null booking
                // caught below, the first section stays selected.
                if(this.set_title.equals(UtilInterface.GETPICKUP_POINT))
                {
                    Log.i(TAG, UtilInterface.GETPICKUP_POINT);
                    spinner_section.setSelection( getItemPosition(section, getBooking().getPickUpPoint().getSection_name()) );
                }
                else
                {
                    spinner_section.setSelection(getItemPosition(section, getBooking().getDropPoint().getSection_name()));
                }
            }
            catch (NullPointerException exception_null)
            {
                //do nothing
            }

            //enable the submit button
            btn_submit.setEnabled(true);
        }
        //set section as no available section
        else
        {
            // With no sections, a single placeholder is shown and submit is disabled, so a point
            // without a section can't be sent; the placeholder has no listener, so choosing it
            // writes nothing to DESTINATION_POINT.
            ArrayList<String> empty = new ArrayList<String>();
            empty.add("No Available Section");
            ArrayAdapter<String> sectionAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item_cars, empty);
            spinner_section.setAdapter(sectionAdapter);
            //disable the submit button
            btn_submit.setEnabled(false);
            // Closes the progress dialog if querySection's failure path left it up.
            if(progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    /**
     * Works like setSpinnerSectionSafe but starts from Section objects, copying their names in
     * order, and also logs when nothing is selected.
     */
    private void setSpinnerSections(final ArrayList<Section> section)
    {
        Log.i(TAG, "setSpinnerSections size -- " + section.size());
        final ArrayList<String> section_list = new ArrayList<String>();
        Log.i(TAG, "final ArrayList<String> -- " + section_list + " was set!");
        for(int x =0; x < section.size(); x++)
        {
            section_list.add(section.get(x).getSection_name());
        }

        Log.i(TAG, "section_list.add(section.get(x).getSection_name()) done!!");
        if(section.size() > 0)
        {
            ArrayAdapter<String> sectionAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item_cars, section_list);
            spinner_section.setAdapter(sectionAdapter);
            spinner_section.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    // This log reads selected_section before the next line updates it, so it shows
                    // the uuid of the section chosen before this one.
                    Log.e(TAG, "SELECTED SECTION -- " + spinner_section.getSelectedItem().toString() + " - " + getSectionUuid(selected_section).toString());
                    selected_section = spinner_section.getSelectedItem().toString();
                    DESTINATION_POINT.setSection_uuid(getSectionUuid(selected_section));
                    DESTINATION_POINT.setSection_name(selected_section);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent)
                {
                    Log.e(TAG, "NOTHING SELECTED YET");
                }
            });

            try
            {
                if(this.set_title.equals(UtilInterface.GETPICKUP_POINT))
                {
                    Log.e(TAG, UtilInterface.GETPICKUP_POINT);
                    spinner_section.setSelection( getItemPosition(section_list, getBooking().getPickUpPoint().getSection_name()) );
                }
                else
                {
                    spinner_section.setSelection(getItemPosition(section_list, getBooking().getDropPoint().getSection_name()));
                }
            }
            catch (NullPointerException exception_null)
            {
                //do nothing
            }

            //enable the submit button
            btn_submit.setEnabled(true);
        }
        //set section as no available section
        else
        {
            ArrayList<String> empty = new ArrayList<String>();
            empty.add("No Available Section");
            ArrayAdapter<String> sectionAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item_cars, empty);
            spinner_section.setAdapter(sectionAdapter);
            //disable the submit button
            btn_submit.setEnabled(false);
            if(progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    /**
     * Returns all provinces with the default-flagged ones first, showing the progress dialog
     * around the first read.
     */
    private ArrayList<Province> queryProvince()
    {
        progressDialog.show();
        progressDialog.setMessage("Loading...province");
        ArrayList<Province> provinceArrayList = null;
        try
        {
            DatabaseHelper databaseHelper = new DatabaseHelper(context);
            provinceArrayList = (ArrayList<Province>) databaseHelper.getDaoProvince().queryForAll();
            progressDialog.dismiss();
            // orderBy with false sorts descending, so provinces with the highest province_default
            // come first; this ordered list replaces the queryForAll result.
            provinceArrayList = (ArrayList<Province>) databaseHelper.getDaoProvince().queryBuilder().orderBy("province_default", false).query();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        return provinceArrayList;
    }

    /**
     * Takes the first province row with exactly that name and, as a side effect, records its uuid
     * in DESTINATION_POINT; it returns "" only if the query throws SQLException.
     */
    private String getProvinceUuid(String province)
    {
        String result = "";
        try
        {
            DatabaseHelper databaseHelper = new DatabaseHelper(context);
            List<Province> provinceArrayList = databaseHelper.getDaoProvince().queryForEq("province_name", province);
            result = provinceArrayList.get(0).getProvince_uuid();
            DESTINATION_POINT.setProvince_uuid(result);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns "" on SQLException; like getProvinceUuid, it also writes the uuid it finds into
     * DESTINATION_POINT.
     */
    private String getMunicipalityUuid(String municipality)
    {
        String result = "";
        try
        {
            DatabaseHelper databaseHelper = new DatabaseHelper(context);
            // Matched within the province that getProvinceUuid last recorded in DESTINATION_POINT,
            // as municipality names repeat across provinces.
            List<Municipality> municipalityArrayList = databaseHelper.getDaoMunicipality().queryBuilder().where()
                    .eq("municipal_name", new SelectArg(municipality)).and()
                    .eq("province_uuid", new SelectArg(DESTINATION_POINT.getProvince_uuid())).query();
            result = municipalityArrayList.get(0).getMunicipal_uuid();
            DESTINATION_POINT.setMunicipality_uuid(result);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Resolves both names through the uuid lookups above, which also overwrite the province and
     * municipality uuids in DESTINATION_POINT, then returns the first matching area's uuid; any
     * exception, including no matching area, yields "".
     */
    private String getAreaId(String province, String municipality)
    {
        String result = "";
        try
        {
            DatabaseHelper databaseHelper = new DatabaseHelper(context);
            List<Area> areaArrayList = databaseHelper.getDaoArea().queryBuilder().where().eq("province_uuid", getProvinceUuid(province)).and().eq("municipality_uuid",
                                                                   getMunicipalityUuid(municipality)).query();
            result = areaArrayList.get(0).getUuid();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        catch (Exception error)
        {
            //do nothing
        }
        return result;
    }

    /**
     * Looks up an area by its location_name; no match or an SQLException gives "".
     */
    private String getAreaUuid(String name)
    {
        String result = "";
        try
        {
            DatabaseHelper databaseHelper = new DatabaseHelper(context);
            List<Area> areaArrayList = databaseHelper.getDaoArea().queryForEq("location_name", name);
            result = areaArrayList.get(0).getUuid();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        catch (IndexOutOfBoundsException error)
        {
            //do nothing
        }
        return result;
    }

    /**
     * Unlike the one-argument overload below, this returns full Section rows for only the first
     * area found for the pair, and null on SQLException.
     */
    private ArrayList<Section> querySection(String province, String municipality)
    {
        ArrayList<Section> sectionArrayList = null;
        try
        {
            DatabaseHelper databaseHelper = new DatabaseHelper(context);
            sectionArrayList = (ArrayList<Section>) databaseHelper.getDaoSection().queryForEq("section_area_id", getAreaId(province, municipality));
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        return sectionArrayList;
    }

    private String getSectionUuid(String section)
    {
        String result = "";
        try
        {
            DatabaseHelper databaseHelper = new DatabaseHelper(context);
            // Sections are matched by name within the selected municipality's areas, the same rows
            // querySection lists, so a name repeated in another area is not taken. No match
            // returns "".
            GenericRawResults<String[]> rawResults =
                    databaseHelper.getDaoArea().queryRaw("select section.uuid from area JOIN section ON area.uuid = section.section_area_id WHERE area.municipality_uuid = ? AND section.section_name = ?;", DESTINATION_POINT.getMunicipality_uuid(), section);
            result = rawResults.getResults().get(0)[0];
        }
        catch (SQLException e)
        {
            //do nothing
        }
        catch (Exception error)
        {
            //do nothing
        }
        return result;
    }

    /**
     * Filters by province uuid, not by name, and getProvinceUuid's side effect leaves that uuid in
     * DESTINATION_POINT for the municipality lookups that follow; returns null on SQLException,
     * with the progress dialog still showing.
     */
    private ArrayList<Municipality> queryMunicipality(String province)
    {
        progressDialog.show();
        progressDialog.setMessage("Loading...municipality");
        ArrayList<Municipality> municipalityArrayList = null;
        try
        {
            DatabaseHelper databaseHelper = new DatabaseHelper(context);
            municipalityArrayList = (ArrayList<Municipality>)databaseHelper.getDaoMunicipality().queryForEq("province_uuid",getProvinceUuid(province));
            progressDialog.dismiss();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        return municipalityArrayList;
    }

    /**
     * Returns every area in the municipality, or null on SQLException.
     */
    private ArrayList<Area> queryArea(String municipality_uuid)
    {
        progressDialog.show();
        progressDialog.setMessage("Loading...Sections");
        ArrayList<Area> area_arraylist = null;
        try
        {
            DatabaseHelper databaseHelper = new DatabaseHelper(context);
            area_arraylist = (ArrayList<Area>)databaseHelper.getDaoArea().queryForEq("municipality_uuid", municipality_uuid);
            progressDialog.dismiss();
            Log.e(TAG, "Loading...municipality done..." + area_arraylist.size());
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        return area_arraylist;
    }

    /**
     * Joins area to section so that the sections of all areas in the municipality are listed in
     * one query; each row holds only section_name, taken from column 0.
     */
    private ArrayList<String> querySection(String municipality_uuid)
    {
        progressDialog.show();
        progressDialog.setMessage("Loading...Sections");
        // Starts non-null so callers get an empty list, not null, when the query fails.
        ArrayList<String> section_arraylist = new ArrayList<>();
        try
        {
            Log.e(TAG, "Loading...Sections");
            DatabaseHelper dbhelper = new DatabaseHelper(this.context);
            GenericRawResults<String[]> rawResults =
                    dbhelper.getDaoArea().queryRaw("select section.section_name from area JOIN section ON area.uuid = section.section_area_id WHERE area.municipality_uuid = ?;", municipality_uuid);

            List<String[]> results = rawResults.getResults();
            for (int x = 0; x < results.size(); x++)
            {
                String[] resultArray = results.get(x);
                Log.e(TAG, resultArray[0]);
                section_arraylist.add(resultArray[0]);
            }
            progressDialog.dismiss();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        return section_arraylist;
    }

    /**
     * Callers wrap their use of this in NullPointerException catches, so a missing booking or
     * point just leaves the default selection.
     */
    private Booking getBooking()
    {
        return AppSingleton.getInstance().getMyBooking();
    }

    /**
     * Returns the index of the first exact, case-sensitive match, or 0 when there is none; for
     * example, searching "B" in [A, B, B] gives 1 and "b" gives 0, so a miss can't be told apart
     * from a match on the first item.
     */
    private int getItemPosition(ArrayList<String> listsearch, String itemsearch)
    {
        int default_return = 0;
        Log.e(TAG, itemsearch);
        for(int x =0; x < listsearch.size(); x++)
        {
            Log.e(TAG, listsearch.get(x));
            if(listsearch.get(x).equals(itemsearch))
                return x;
        }

        //if not found return 0
        return default_return;
    }

    /**
     * Copies the booking's pickup or drop address into the street field; a null booking or point
     * leaves the field as it is.
     */
    private void setAddress()
    {
        try
        {
            if(this.set_title.equals(UtilInterface.GETPICKUP_POINT))
            {
                Log.e(TAG, UtilInterface.GETPICKUP_POINT);
                et_address.setText(getBooking().getPickUpPoint().getAddress());
            }
            else
            {
                et_address.setText(getBooking().getDropPoint().getAddress());
            }
        }
        catch (NullPointerException exception_null)
        {
            //do nothing
        }
    }

    private void setFontAwesome(TextView view)
    {
        // The asset is loaded again on each call, so the two dropdown icons each get their own
        // Typeface.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "font/fontawesome-webfont.ttf");
        view.setTypeface(font);
    }

    private void closeDialog()
    {
        // hide() keeps the dialog and its state, so a later show() on this instance reopens it
        // with the same selections and the same DESTINATION_POINT.
        this.hide();
    }
}
