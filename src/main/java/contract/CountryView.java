/*
 * Mosby view that receives the list of countries for a picker.
 */
package contract;

import com.galvofen.ubox.bean.vo.CountryVo;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

public interface CountryView extends MvpView {
    void showCountryPicker(List<CountryVo> list);
}
