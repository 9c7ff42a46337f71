/*
 * Mosby view that receives one function group together with the functions to show under it.
 */
package contract;

import com.galvofen.ubox.bean.vo.FunctionGroupVo;
import com.galvofen.ubox.bean.vo.FunctionVo;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

public interface FunctionView extends MvpView {
    void showFunctionGroups(FunctionGroupVo groupVo, List<FunctionVo> functionVos);
}
