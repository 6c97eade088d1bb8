/*
 * Checks rules that run without any screen, under the plain Robolectric runner: how
 * Statics.convertNumber puts dashes into a phone number, how Statics.updateHidePhoneNumbers
 * replaces the hidden numbers kept in Realm, and how DataBinderMapperImpl matches a view's tag to
 * a layout.
 */
package kr.fenvolio.passphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import kr.fenvolio.passphone.Data.HidePhoneData;
import kr.fenvolio.passphone.realm.RHidePhoneData;
import kr.fenvolio.passphone.realm.RealmManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void numbersAreShownWithDashesByKoreanNumbering() {
        // Mobile 010 numbers split 3-4-4, the two-digit code 02 splits 2-4-4, and a ten-digit 031
        // number splits 3-3-4.
        assertEquals("010-1234-5678", Statics.convertNumber("01012345678"));
        assertEquals("02-1234-5678", Statics.convertNumber("0212345678"));
        assertEquals("031-123-4567", Statics.convertNumber("0311234567"));
        // Partial numbers gain dashes as they grow; symbols are left alone, twelve digits come
        // back unchanged, and null becomes an empty string.
        assertEquals("010-1", Statics.convertNumber("0101"));
        assertEquals("010-1234-5", Statics.convertNumber("01012345"));
        assertEquals("*010#", Statics.convertNumber("*010#"));
        assertEquals("010123456789", Statics.convertNumber("010123456789"));
        assertEquals("", Statics.convertNumber(null));
    }

    @Test
    public void storedHiddenNumbersAreReplacedWhole() {
        // Gson's fromJson reads this relaxed JSON, with unquoted names and single-quoted values.
        List<HidePhoneData> first = new Gson().fromJson(
                "[{idx:1,name:'a',phoneNumber:'0101'},{idx:2,name:'b',phoneNumber:'0102'}]",
                new TypeToken<List<HidePhoneData>>() {}.getType());
        Statics.updateHidePhoneNumbers(RuntimeEnvironment.getApplication(), first);
        // Storing a shorter list leaves only its rows, so the stored set is replaced, not merged,
        // and passing null empties it.
        Statics.updateHidePhoneNumbers(RuntimeEnvironment.getApplication(), first.subList(1, 2));

        List<RHidePhoneData> rows = RealmManager.get().where(RHidePhoneData.class).findAll();
        assertEquals(1, rows.size());
        assertEquals("0102", rows.get(0).getPhoneNumber());

        Statics.updateHidePhoneNumbers(RuntimeEnvironment.getApplication(), null);
        assertEquals(0, RealmManager.get().where(RHidePhoneData.class).findAll().size());
    }

    @Test
    public void theMapperRefusesAViewOfAnotherLayout() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(RuntimeEnvironment.getApplication());
        // An unknown layout id gives null; a known one requires the view to have a tag, and that
        // tag must name the same layout.
        assertNull(mapper.getDataBinder(null, view, android.R.layout.simple_list_item_1));
        try {
            mapper.getDataBinder(null, view, R.layout.activity_join);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        view.setTag("layout/activity_main_0");
        try {
            mapper.getDataBinder(null, view, R.layout.activity_join);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for activity_join is invalid. Received: layout/activity_main_0", e.getMessage());
        }
        // getLayoutId maps a tag to its layout id and returns 0 for an unknown tag.
        assertEquals(R.layout.activity_main, mapper.getLayoutId("layout/activity_main_0"));
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
    }
}
