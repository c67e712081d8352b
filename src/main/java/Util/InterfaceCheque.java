package Util;

import java.util.List;

import Model.ChequeVO;

/**
 * A payment screen that the cheque dialog hands the entered cheques to.
 */
public interface InterfaceCheque {

    void habilitaCheque(List<ChequeVO> cheque);
}
