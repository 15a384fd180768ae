/*
 * Bloc search request carrying only the bloc name text.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class SearchBloc extends BaseRequest {
    public String blocname;
}
