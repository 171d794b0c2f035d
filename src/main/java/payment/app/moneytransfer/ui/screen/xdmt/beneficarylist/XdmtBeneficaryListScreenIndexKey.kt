package payment.app.moneytransfer.ui.screen.xdmt.beneficarylist

import payment.app.moneytransfer.model.response.xdmt.verifyuser.Beneficiary

// Uses the list position as the item key.
internal object XdmtBeneficaryListScreenIndexKey : (Int, Beneficiary) -> Any {
          /**
           * Returning the index means keys follow position, so after a delete every later row's
           * key shifts and its remembered state moves with the slot.
           */
          override fun invoke(index: Int, item: Beneficiary): Any {
              // Any replacement key must stay unique per row, as positions are.
              return index
          }
      }
