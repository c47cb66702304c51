/*
 * Loads the city list from NewsSelectCityModel and passes it to the view. Failures go to a
 * separate view callback that carries the error message.
 */
package news.cnr.cn.mvp.news.presenter;

import java.util.ArrayList;

import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.entity.City;
import news.cnr.cn.mvp.news.model.NewsSelectCityModel;
import news.cnr.cn.mvp.news.view.INewsSelectCityView;

public class NewsSelectCityPresenter extends BasePresenter<INewsSelectCityView> {


    private NewsSelectCityModel newsSelectCityModel = NewsSelectCityModel.getNewsSelectCityModel();

    public void loadCities() {
        newsSelectCityModel.loadCities(tag, new AbsModel.OnLoadListener<ArrayList<City>>() {
            @Override
            public void onSuccess(ArrayList<City> cities) {
                // A null or empty list triggers no view call at all, so the view keeps whatever it
                // showed before.
                if (cities != null && cities.size() > 0) {
                    mView.refreshCities(cities);
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.refreshCitiesFailed(msg);
            }
        });
    }
}
