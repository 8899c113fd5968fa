/*
 * Holds one ExchangeLiveData, created lazily on first access, so the fetched data and paging state
 * persist as long as this ViewModel.
 */
package com.zennolor.panasonicworkorder.home.exchange;

import androidx.lifecycle.ViewModel;

public class ExchangeViewModel extends ViewModel {

    private ExchangeLiveData exchangeLiveData;

    public ExchangeLiveData getExchangeLiveData() {
        if (exchangeLiveData == null) {
            exchangeLiveData = new ExchangeLiveData();
        }
        return exchangeLiveData;
    }
}
