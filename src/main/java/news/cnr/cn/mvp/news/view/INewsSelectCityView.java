package news.cnr.cn.mvp.news.view;

import java.util.ArrayList;

import news.cnr.cn.entity.City;

/**
 * The city picker's side of NewsSelectCityPresenter.
 */
public interface INewsSelectCityView {
    void refreshCities(ArrayList<City> data);

    void refreshCitiesFailed(String msg);
}
