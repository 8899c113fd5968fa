package com.zennolor.commons.flux;

/**
 * MVP+Flux, attach View object,onAttach, detach View object,onDetach ;
 */
public interface IView {

}
